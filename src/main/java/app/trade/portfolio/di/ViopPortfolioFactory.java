/*
 * Factory producing the VIOP column loader. On every call, get() resolves the user cache, trade
 * definitions and trade session from their providers and passes them to provideViopLoader. That
 * method delegates to the module's createLoader and rejects a null result with
 * NullPointerException. The component calls provideViopLoader directly with its own arguments
 * instead of going through the providers.
 */
package app.trade.portfolio.di;

import app.settings.request.WatchlistLoader;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViopPortfolioFactory implements Factory<WatchlistLoader> {
  private final ViopPortfolioModule module;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<TradeDefinitions> tradeDefinitionsProvider;

  private final Provider<TradeSession> tradeSessionProvider;

  public ViopPortfolioFactory(
      ViopPortfolioModule module,
      Provider<UserCache> userCacheProvider,
      Provider<TradeDefinitions> tradeDefinitionsProvider,
      Provider<TradeSession> tradeSessionProvider) {
    this.module = module;
    this.userCacheProvider = userCacheProvider;
    this.tradeDefinitionsProvider = tradeDefinitionsProvider;
    this.tradeSessionProvider = tradeSessionProvider;
  }

  @Override
  public WatchlistLoader get() {
    return provideViopLoader(
        module, userCacheProvider.get(), tradeDefinitionsProvider.get(), tradeSessionProvider.get());
  }

  /**
   * The parameter order is cache, definitions, session, matching ViopPortfolioModule.createLoader
   * but not the stock factory's cache, session, definitions.
   */
  public static WatchlistLoader provideViopLoader(
      ViopPortfolioModule instance,
      UserCache userCache,
      TradeDefinitions tradeDefinitions,
      TradeSession tradeSession) {
    return Preconditions.checkNotNull(
        instance.createLoader(userCache, tradeDefinitions, tradeSession),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
