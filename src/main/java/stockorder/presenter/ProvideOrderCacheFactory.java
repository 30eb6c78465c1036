/*
 * Supplies the map from trade model id to WatchlistLoader that the presenter uses to load column
 * settings. get() resolves the user cache, trade definitions and trader session from their
 * providers at the moment of the call, then passes them to ViopOrdersModule.createProviders. A
 * null map is rejected.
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

public final class ProvideOrderCacheFactory implements Factory<Map<String, WatchlistLoader>> {
    private final ViopOrdersModule module;

    private final Provider<UserCache> userManagerProvider;

    private final Provider<TradeDefinitions> tradeModelProviderProvider;

    private final Provider<TradeSession> traderSessionProvider;

    public ProvideOrderCacheFactory(
            ViopOrdersModule module,
            Provider<UserCache> userManagerProvider,
            Provider<TradeDefinitions> tradeModelProviderProvider,
            Provider<TradeSession> traderSessionProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.tradeModelProviderProvider = tradeModelProviderProvider;
        this.traderSessionProvider = traderSessionProvider;
    }

    /**
     * Each call takes fresh values from the three providers, so it gets whatever they currently
     * return, not values captured when the factory was built.
     */
    @Override
    public Map<String, WatchlistLoader> get() {
        return provideOrderCache(
                module,
                userManagerProvider.get(),
                tradeModelProviderProvider.get(),
                traderSessionProvider.get());
    }

    /**
     * Static so a component can call it directly with instances it has already built, skipping the
     * Provider indirection.
     */
    public static Map<String, WatchlistLoader> provideOrderCache(ViopOrdersModule viopOrdersModule, UserCache userManager, TradeDefinitions tradeModelProvider, TradeSession traderSession) {
        Map<String, WatchlistLoader> createProviders = viopOrdersModule.createProviders(userManager, tradeModelProvider, traderSession);
        Preconditions.checkNotNull(createProviders, "Cannot return null from a non-@Nullable @Provides method");
        return createProviders;
    }
}
