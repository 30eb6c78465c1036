package app.mirovel.core;

import app.trade.config.AppInfo;
import f.a.b;
import f.a.d_2;

public final class AuthServiceFactory implements b<AppInfo> {
  /**
   * Null here means setup did not run. The check below throws with that message.
   */
  public static AppInfo provideAuthService(CoreModule module) {
    AppInfo authService = module.getAuthService();
    d_2.a(authService, "Cannot return null from a non-@Nullable @Provides method");
    return (AppInfo) authService;
  }
}
