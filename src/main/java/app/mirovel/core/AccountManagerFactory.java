package app.mirovel.core;

import app.trade.config.AccountManager;
import f.a.b;
import f.a.d_2;

public final class AccountManagerFactory implements b<AccountManager> {
  /**
   * Throws through the check below if the module has no account manager, for example when setup
   * was skipped.
   */
  public static AccountManager provideAccountManager(CoreModule module) {
    AccountManager accountManager = module.getAccountManager();
    d_2.a(accountManager, "Cannot return null from a non-@Nullable @Provides method");
    return (AccountManager) accountManager;
  }
}
