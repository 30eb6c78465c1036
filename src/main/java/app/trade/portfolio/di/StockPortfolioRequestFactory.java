/*
 * Factory producing the stock portfolio column loader. On every call, get() resolves the user
 * cache, trade session and trade definitions from their providers and passes them to
 * provideStockLoader. That method delegates to the module's createLoader and rejects a null result
 * with NullPointerException. The component bypasses the providers and calls provideStockLoader
 * directly with its own arguments.
 */
package app.trade.portfolio.di;

import app.settings.request.WatchlistLoader;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockPortfolioRequestFactory implements Factory<WatchlistLoader> {
  private final StockPortfolioModule module;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<TradeSession> tradeSessionProvider;

  private final Provider<TradeDefinitions> tradeDefinitionsProvider;

  public StockPortfolioRequestFactory(
      StockPortfolioModule module,
      Provider<UserCache> userCacheProvider,
      Provider<TradeSession> tradeSessionProvider,
      Provider<TradeDefinitions> tradeDefinitionsProvider) {
    this.module = module;
    this.userCacheProvider = userCacheProvider;
    this.tradeSessionProvider = tradeSessionProvider;
    this.tradeDefinitionsProvider = tradeDefinitionsProvider;
  }

  @Override
  public WatchlistLoader get() {
    return provideStockLoader(
        module, userCacheProvider.get(), tradeSessionProvider.get(), tradeDefinitionsProvider.get());
  }

  /**
   * The parameter order is cache, session, definitions, unlike the VIOP factory's cache,
   * definitions, session; every caller passes them by position.
   */
  public static WatchlistLoader provideStockLoader(
      StockPortfolioModule instance,
      UserCache userCache,
      TradeSession tradeSession,
      TradeDefinitions tradeDefinitions) {
    return Preconditions.checkNotNull(
        instance.createLoader(userCache, tradeSession, tradeDefinitions),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
