package app.market.symbols.page;

import app.settings.request.WatchlistLoader;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.TradeDefinitions;
import app.trade.config.UserCache;

import dagger.internal.Preconditions;
import f.a.b;

/**
 * Lets PageModule.createModel build the loader and rejects a null result.
 */
public final class ModelProvider implements b<WatchlistLoader> {

  /** Proxies {@link PageModule#createModel(UserCache, LabelData, TradeDefinitions, AppInfo)}. */
  public static WatchlistLoader proxyCreateModel(
      PageModule instance,
      UserCache cache,
      LabelData marketSettings,
      TradeDefinitions tradeDefinitions,
      AppInfo appInfo) {
    // tradeDefinitions is passed on, but createModel does not read it.
    WatchlistLoader loader = instance.createModel(cache, marketSettings, tradeDefinitions, appInfo);
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }
}
