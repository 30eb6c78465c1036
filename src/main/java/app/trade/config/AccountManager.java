/*
 * Writes the banner and interstitial display flags into the persistent store under fixed keys. It
 * only writes; reading the flags back is left to other code sharing the same store.
 */
package app.trade.config;

import app.storage.PersistentStore;

/**
 * Keeps the account's advertising choices that the status check reports (banner and full-screen
 * banner), under the same keys SettingsRequest writes.
 */
public class AccountManager {
    protected PersistentStore storage;

    protected AccountManager(PersistentStore storage) {
        this.storage = storage;
    }

    /**
     * Factory over the protected constructor, which subclasses can still call directly.
     */
    public static AccountManager create(PersistentStore storage) {
        return new AccountManager(storage);
    }

    public void setShowBanner(boolean show) {
        storage.putBoolean(Boolean.class, "SP_SHOW_BANNER", show);
    }

    public void setShowInterstitial(boolean show) {
        storage.putBoolean(Boolean.class, "SP_SHOW_INTERSTITIAL", show);
    }
}
