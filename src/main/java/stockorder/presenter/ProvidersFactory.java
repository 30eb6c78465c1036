/*
 * Dagger factory for the map from account id to WatchlistLoader. get takes the user cache, trade
 * definitions and trade session from their providers and passes them to
 * DailyOrderModule.createProviders. Each get calls createProviders again, and that builds a new
 * map.
 */
package stockorder.presenter;

import app.settings.request.WatchlistLoader;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ProvidersFactory implements Factory<Map<String, WatchlistLoader>> {
    private final DailyOrderModule module;
    private final Provider<UserCache> cacheProvider;
    private final Provider<TradeDefinitions> tradeDefinitionsProvider;
    private final Provider<TradeSession> sessionProvider;

    public ProvidersFactory(DailyOrderModule dailyOrderModule, Provider<UserCache> provider,
                            Provider<TradeDefinitions> provider2, Provider<TradeSession> provider3) {
        this.module = dailyOrderModule;
        this.cacheProvider = provider;
        this.tradeDefinitionsProvider = provider2;
        this.sessionProvider = provider3;
    }

    public static Map<String, WatchlistLoader> provideProviders(DailyOrderModule dailyOrderModule,
                                                                UserCache userCache,
                                                                TradeDefinitions tradeDefinitions,
                                                                TradeSession tradeSession) {
        Map<String, WatchlistLoader> providers = dailyOrderModule.createProviders(userCache, tradeDefinitions, tradeSession);
        // A null map is rejected here with a NullPointerException carrying this message instead of
        // being passed on.
        Preconditions.checkNotNull(providers, "Cannot return null from a non-@Nullable @Provides method");
        return (Map) providers;
    }

    @Override
    public Map<String, WatchlistLoader> get() {
        // All three dependencies are read from their providers on every call, not once at
        // construction.
        return provideProviders(module, cacheProvider.get(), tradeDefinitionsProvider.get(), sessionProvider
                .get());
    }
}
