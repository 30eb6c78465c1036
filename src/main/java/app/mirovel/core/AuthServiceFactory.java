/*
 * Returns the module's AppInfo object for injection, throwing NullPointerException with the given
 * message if the module holds null.
 */
package app.mirovel.core;

import app.trade.config.AppInfo;
import dagger.internal.Preconditions;

public final class AuthServiceFactory {
  public static AppInfo provideAuthService(CoreModule module) {
    AppInfo authService = module.getAppInfo();
    Preconditions.checkNotNull(authService, "Cannot return null from a non-@Nullable @Provides method");
    return (AppInfo) authService;
  }
}
