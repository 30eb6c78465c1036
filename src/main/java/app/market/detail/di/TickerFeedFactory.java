/*
 * Creates the WatchlistLoader for the detail screen by passing a UserCache and a LabelData to
 * MarketDetailModule.createTickerFeed. The instance form pulls both values from providers on every
 * get(), while the static form used by the component takes them directly. A null loader is
 * rejected with a NullPointerException.
 */
package app.market.detail.di;

import app.settings.request.WatchlistLoader;
import app.trade.config.LabelData;
import app.trade.config.UserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TickerFeedFactory implements Factory<WatchlistLoader> {
  @Override
  public WatchlistLoader get() {
    // Both providers are asked again on every call: the cache first, then the session.
    return provideTickerFeed(module, cacheProvider.get(), sessionProvider.get());
  }

  public static WatchlistLoader provideTickerFeed(MarketDetailModule instance, UserCache cache,
      LabelData session) {
    return Preconditions.checkNotNull(instance.createTickerFeed(cache, session), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final MarketDetailModule module;

  private final Provider<UserCache> cacheProvider;

  private final Provider<LabelData> sessionProvider;

  private TickerFeedFactory(MarketDetailModule  module, Provider<UserCache> cacheProvider, Provider<LabelData> sessionProvider) {
    this.module=module;    this.cacheProvider = cacheProvider;    this.sessionProvider = sessionProvider;  }

}
