/*
 * Keeps the trade user's login state in the persistent store: login stores the user, a login time
 * in epoch seconds, and a logged-in flag. getTradeUser checks these on every read and clears the
 * session once the timeout plus a 10-second margin has passed. The timeout is a stored seconds
 * value, or else the constructor's minute count. The class also stores per-user choices (selected
 * stock and viop accounts, last trader id, order form defaults, login parameters) and uses
 * TradeDefinitions to turn the stored trader id into a trader definition. isLoggedIn needs both a
 * live user and a last selected trader.
 */
package app.trade.config;

import app.storage.KeyValueStore;
import app.storage.PersistentStore;

import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import com.mirovel.android.core.configuration.trademodel.TradeUserLoginParameters;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.modulestrade.model.TradeAccount;
import com.mirovel.android.core.modulestrade.model.form.FormValues;

import java.util.HashMap;

// Manages trade user login state.
public class TradeSession {
    /**
     * Used only to turn the stored last trader id into a trader definition.
     */
    protected TradeDefinitions definitions;
    protected PersistentStore storage;
    /**
     * Used as a fallback only when no timeout in seconds is stored.
     */
    protected int timeoutMinutes;

    protected TradeSession(TradeDefinitions tradeDefinitions, PersistentStore store, KeyValueStore sStore, int timeoutInMinutes) {
        this.definitions = tradeDefinitions;
        this.storage = store;
        this.timeoutMinutes = timeoutInMinutes;

        // Only 61 to 299 minutes are kept; any other value becomes 120, so 60 and 300 both become
        // 120 while 90 stays 90.
        if (timeoutInMinutes <= 60 || timeoutInMinutes >= 300) {
            this.timeoutMinutes = 120;
        }
    }

    public static TradeSession create(
            TradeDefinitions tradeDefinitions,
            PersistentStore store,
            KeyValueStore sStore, int timeoutInMinutes) {
        return new TradeSession(tradeDefinitions, store, sStore, timeoutInMinutes);
    }

    /**
     * Writes EMPTY to the given store under the fixed PDATA_TRADE_USER key.
     */
    public void resetTradeUser(PersistentStore store, String key) {
        store.storeValue(
                TradeUserInformation.class,
                "PDATA_TRADE_USER",
                TradeUserInformation.EMPTY);
    }

    public TradeAccount getSelectedStockAccount() {
        return (TradeAccount) storage.getValueOrDefault(
                TradeAccount.class,
                "PDDATA_SELECTED_STOCK_ACCOUNT",
                null);
    }

    /**
     * With no trader stored the id is "" and the lookup uses the bare definition key.
     */
    public SelsaNo2 getLastSelectedTrader() {
        return definitions.getSelsaNoById(getLastSelectedTraderId());
    }

    public TradeAccount getSelectedViopAccount() {
        return (TradeAccount) storage.getValueOrDefault(
                TradeAccount.class,
                "PDDATA_SELECTED_VIOP_ACCOUNT",
                null);
    }

    /**
     * First access creates and saves default form values; later calls read the stored ones.
     */
    public FormValues getStockOrderFormDefaults() {
        FormValues values = storage.getValue(FormValues.class, "PDATA_STOCK_ORDER_FORM_DEFAULTS");
        if (values == null) {
            values = FormValues.create();
            storage.saveObject(FormValues.class, "PDATA_STOCK_ORDER_FORM_DEFAULTS", values);
        }
        return values;
    }

    public long getTradeTimeoutSeconds() {
        // timeoutMinutes is at most 299 here, so the int product stays small: 120 minutes gives
        // 7200 seconds.
        long defaultVal = (long) (timeoutMinutes * 60);
        return (Long) storage.getValueOrDefault(
                Long.class,
                "PDATA_TRADE_TIMEOUT_IN_SECONDS",
                Long.valueOf(defaultVal));
    }

    public TradeUserInformation getTradeUser() {
        // Missing flag counts as logged out, and EMPTY is returned without touching the stored
        // user.
        boolean isLoggedIn = (Boolean) storage.getValueOrDefault(
                Boolean.class,
                "PDATA_TRADE_USER_IS_LOGIN", false);
        if (isLoggedIn) {
            TradeUserInformation userInfo = loadTradeUser(storage, "PDATA_TRADE_USER");
            // A flagged but empty stored user is written back as EMPTY and returned; the flag is
            // left as it is.
            if (TradeUserInformation.isEmpty(userInfo)) {
                saveTradeUser(storage, "PDATA_TRADE_USER", TradeUserInformation.EMPTY);
            } else if (((long) ((Long) storage.getValueOrDefault(
                    Long.class,
                    "PDATA_TRADE_USER_LOGIN_TIME", 0L)).longValue()) + getTradeTimeoutSeconds() + 10 < (
                    System.currentTimeMillis() / 1000)) {
                // Expiry test: login at 1000 with a 7200-second timeout expires once now passes
                // 8210. A missing login time reads as 0, so a flagged session with no time
                // expires. Clears the loaded user, resets the stored one, removes the time and
                // drops the flag, then returns the cleared object.
                userInfo.clear();
                resetTradeUser(storage, "PDATA_TRADE_USER");
                storage.remove(Long.class, "PDATA_TRADE_USER_LOGIN_TIME");
                storage.putValue(Boolean.class, "PDATA_TRADE_USER_IS_LOGIN", Boolean.FALSE);
            }
            return userInfo;
        }
        return TradeUserInformation.EMPTY;
    }

    public FormValues getViopOrderFormDefaults() {
        FormValues values = storage.getValue(FormValues.class, "PDATA_VIOP_ORDER_FORM_DEFAULTS");
        if (values == null) {
            values = FormValues.create();
            storage.saveObject(FormValues.class, "PDATA_VIOP_ORDER_FORM_DEFAULTS", values);
        }
        return values;
    }

    /**
     * Calls getTradeUser, so checking can itself end an expired session; also false when
     * SelsaNo2.applyDefinitions returns true for the last selected trader.
     */
    public boolean isLoggedIn() {
        return !TradeUserInformation.isEmpty(getTradeUser())
                && !SelsaNo2.applyDefinitions(getLastSelectedTrader());
    }

    public void clearLoginParameters() {
        storage.remove(TradeUserLoginParameters.class, "PDATA_TRADE_USER_LOGIN_PARAMETERS");
    }

    /**
     * Writes back what getStockOrderFormDefaults returns, creating defaults first when none are
     * stored; the viop version below does the same.
     */
    public void saveStockOrderFormDefaults() {
        storage.saveObject(
                FormValues.class,
                "PDATA_STOCK_ORDER_FORM_DEFAULTS",
                getStockOrderFormDefaults());
    }

    public void saveViopOrderFormDefaults() {
        storage.saveObject(
                FormValues.class,
                "PDATA_VIOP_ORDER_FORM_DEFAULTS",
                getViopOrderFormDefaults());
    }

    /**
     * Restarts the timeout window only; the stored user and flag are left as they are.
     */
    public void updateLoginTime() {
        storage.putValue(
                Long.class,
                "PDATA_TRADE_USER_LOGIN_TIME",
                Long.valueOf(System.currentTimeMillis() / 1000));
    }

    public Boolean getShouldUseSecondaryTraderId() {
        return (Boolean) storage.getValueOrDefault(
                Boolean.class,
                "PDATA_SHOULD_USE_SECONDARY_TRADER_ID", (Boolean) false);
    }

    /**
     * Same cleanup as the expiry path in getTradeUser, which may already have run during the
     * getTradeUser call here.
     */
    public void logout() {
        getTradeUser().clear();
        resetTradeUser(storage, "PDATA_TRADE_USER");
        storage.remove(Long.class, "PDATA_TRADE_USER_LOGIN_TIME");
        storage.putValue(Boolean.class, "PDATA_TRADE_USER_IS_LOGIN", Boolean.FALSE);
    }

    /**
     * Falls back to TradeUserInformation.EMPTY when nothing usable is stored under the key.
     */
    public TradeUserInformation loadTradeUser(PersistentStore store, String key) {
        return (TradeUserInformation) store.getWithFallback(
                TradeUserInformation.class,
                key,
                TradeUserInformation.EMPTY);
    }

    public void saveTradeUser(PersistentStore store, String key, TradeUserInformation userInfo) {
        store.storeValue(TradeUserInformation.class, key, userInfo);
    }

    public boolean isLogoutOnBackground() {
        return (Boolean) storage.getValueOrDefault(
                Boolean.class,
                "PDATA_TRADE_LOGOUT_ON_BACKGROUND",
                false);
    }

    /**
     * A null account is ignored, so the earlier selection stays stored.
     */
    public void setSelectedViopAccount(TradeAccount tradeAccount) {
        if (tradeAccount != null) {
            storage.saveObject(TradeAccount.class, "PDDATA_SELECTED_VIOP_ACCOUNT", tradeAccount);
        }
    }

    /**
     * The flag is set last, so the user and login time are already stored when getTradeUser first
     * sees the session as logged in.
     */
    public void login(TradeUserInformation userInfo) {
        storage.putValue(
                Long.class,
                "PDATA_TRADE_USER_LOGIN_TIME", Long.valueOf(System.currentTimeMillis() / 1000));
        saveTradeUser(storage, "PDATA_TRADE_USER", userInfo);
        storage.putValue(Boolean.class, "PDATA_TRADE_USER_IS_LOGIN", Boolean.TRUE);
    }

    /**
     * Stores only the trader id; selsaNo must not be null.
     */
    public void setLastSelectedTrader(SelsaNo2 selsaNo) {
        storage.storeValue(String.class, "PDATA_LAST_SELECTED_TRADER", selsaNo.getTraderId());
    }

    public String getLastSelectedTraderId() {
        return (String) storage.getValueOrDefault(
                String.class,
                "PDATA_LAST_SELECTED_TRADER",
                "");
    }

    /**
     * Only one set is kept; saving for a second trader replaces the first.
     */
    public void saveLoginParameters(String traderId, HashMap<String, String> fields) {
        TradeUserLoginParameters params = TradeUserLoginParameters.create(traderId, fields);
        storage.saveObject(
                TradeUserLoginParameters.class,
                "PDATA_TRADE_USER_LOGIN_PARAMETERS",
                params);
    }

    /**
     * Returns null unless the stored parameters belong to traderId, which must not be null because
     * equals is called on it.
     */
    public TradeUserLoginParameters getLoginParameters(String traderId) {
        TradeUserLoginParameters params = storage.getValue(
                TradeUserLoginParameters.class,
                "PDATA_TRADE_USER_LOGIN_PARAMETERS");

        if (params != null && traderId.equals(params.getTraderId())) {
            return params;
        } else {
            return null;
        }
    }

    /**
     * Also resets the login time to now, so a value of 900 ends the session once 910 seconds have
     * passed from this call.
     */
    public void setTimeoutSeconds(long timeoutSec) {
        storage.putValue(
                Long.class,
                "PDATA_TRADE_USER_LOGIN_TIME",
                Long.valueOf(System.currentTimeMillis() / 1000));
        storage.putValue(
                Long.class,
                "PDATA_TRADE_TIMEOUT_IN_SECONDS",
                Long.valueOf(timeoutSec));
    }

    /**
     * Only stored here; this class reads it back through isLogoutOnBackground and does not act on
     * it.
     */
    public void setLogoutOnBackground(boolean shouldLogout) {
        storage.putValue(
                Boolean.class,
                "PDATA_TRADE_LOGOUT_ON_BACKGROUND",
                Boolean.valueOf(shouldLogout));
    }

    // Boards and trader definitions are read from the store on each call, so a reload keeps
    // nothing.
    public void reloadViopBoards() {
    }

    public void reloadTraderDefinitions() {
    }

    /**
     * A null account is ignored, keeping the earlier stock selection.
     */
    public void setSelectedStockAccount(TradeAccount account) {
        if (account != null) {
            storage.saveObject(TradeAccount.class, "PDDATA_SELECTED_STOCK_ACCOUNT", account);
        }
    }
}
