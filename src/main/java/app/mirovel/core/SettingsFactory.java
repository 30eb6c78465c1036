package app.mirovel.core;

import app.trade.config.Ads;
import f.a.b;
import f.a.d_2;

public final class SettingsFactory implements b<Ads> {
  /**
   * Settings come straight from the constructor argument, null not allowed.
   */
  public static Ads provideSettings(CoreModule module) {
    Ads settings = module.getSettings();
    d_2.a(settings, "Cannot return null from a non-@Nullable @Provides method");
    return (Ads) settings;
  }
}
