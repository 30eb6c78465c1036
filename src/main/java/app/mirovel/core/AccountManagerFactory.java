/*
 * Supplies the module's AccountManager to injection code; dagger's checkNotNull throws
 * NullPointerException with the given message if setup never built one.
 */
package app.mirovel.core;

import app.trade.config.AccountManager;
import dagger.internal.Preconditions;

public final class AccountManagerFactory {
  public static AccountManager provideAccountManager(CoreModule module) {
    AccountManager accountManager = module.getAccountManager();
    Preconditions.checkNotNull(accountManager, "Cannot return null from a non-@Nullable @Provides method");
    return (AccountManager) accountManager;
  }
}
