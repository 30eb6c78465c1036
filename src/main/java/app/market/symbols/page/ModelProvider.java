/*
 * Dagger factory that builds the page's WatchlistLoader. Each get call draws one value from each
 * of the four injected providers and passes them, with the module, to the static proxy. The proxy
 * calls PageModule.createModel and rejects a null result. PageComponent skips the providers and
 * calls the proxy with values it takes from its own factories.
 */
package app.market.symbols.page;

import app.settings.request.WatchlistLoader;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.TradeDefinitions;
import app.trade.config.UserCache;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModelProvider implements Factory<WatchlistLoader> {
  private final PageModule module;

  private final Provider<UserCache> cacheProvider;

  private final Provider<LabelData> marketSettingsProvider;

  private final Provider<TradeDefinitions> tradeDefinitionsProvider;

  private final Provider<AppInfo> appInfoProvider;

  public ModelProvider(
      PageModule module,
      Provider<UserCache> cacheProvider,
      Provider<LabelData> marketSettingsProvider,
      Provider<TradeDefinitions> tradeDefinitionsProvider,
      Provider<AppInfo> appInfoProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.marketSettingsProvider = marketSettingsProvider;
    this.tradeDefinitionsProvider = tradeDefinitionsProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public WatchlistLoader get() {
    // The providers are queried on every call, in argument order, so each loader gets whatever
    // instances those providers return at that moment.
    return proxyCreateModel(
        module,
        cacheProvider.get(),
        marketSettingsProvider.get(),
        tradeDefinitionsProvider.get(),
        appInfoProvider.get());
  }

  /** Proxies {@link PageModule#createModel(UserCache, LabelData, TradeDefinitions, AppInfo)}. */
  public static WatchlistLoader proxyCreateModel(
      PageModule instance,
      UserCache cache,
      LabelData marketSettings,
      TradeDefinitions tradeDefinitions,
      AppInfo appInfo) {
    WatchlistLoader loader = instance.createModel(cache, marketSettings, tradeDefinitions, appInfo);
    // A null loader throws NullPointerException here instead of being returned.
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }
}
