/*
 * Dagger factory for RefreshSettings: get and the static proxy both call
 * PageModule.createSettings, which gives a new default settings object each time, and a null
 * result throws.
 */
package app.market.symbols.page;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SettingsProvider implements Factory<RefreshSettings> {
  private final PageModule module;

  public SettingsProvider(PageModule module) {
    this.module = module;
  }

  @Override
  public RefreshSettings get() {
    return proxyCreateSettings(module);
  }

  /** Proxies {@link PageModule#createSettings()}. */
  public static RefreshSettings proxyCreateSettings(PageModule instance) {
    RefreshSettings settings = instance.createSettings();
    Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
    return settings;
  }
}
