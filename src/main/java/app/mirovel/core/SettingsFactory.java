/*
 * Returns the settings object the module was constructed with, throwing NullPointerException if it
 * was null.
 */
package app.mirovel.core;

import app.trade.config.Ads;
import dagger.internal.Preconditions;

public final class SettingsFactory {
  public static Ads provideSettings(CoreModule module) {
    Ads settings = module.getSettings();
    Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
    return (Ads) settings;
  }
}
