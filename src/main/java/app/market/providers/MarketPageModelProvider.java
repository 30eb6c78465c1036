/*
 * Supplies a SymbolDataCollection to Dagger. Each call to get() takes a UserCache from its
 * provider and passes it, with the held PageModuleProvider, to the static
 * provideMarketAndMyPageModel, which asks the module's provideMarketModel for the model.
 */
package app.market.providers;

import app.trade.config.UserCache;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MarketPageModelProvider implements Factory<SymbolDataCollection> {
    private final PageModuleProvider module;

    private final Provider<UserCache> userCacheProvider;

    public MarketPageModelProvider(
            PageModuleProvider module,
            Provider<UserCache> userCacheProvider) {
        this.module = module;
        this.userCacheProvider = userCacheProvider;
    }

    @Override
    public SymbolDataCollection get() {
        return provideMarketAndMyPageModel(module, userCacheProvider.get());
    }

    public static SymbolDataCollection provideMarketAndMyPageModel(PageModuleProvider instance, UserCache userCache) {
        SymbolDataCollection model = instance.provideMarketModel(userCache);
        // A null from provideMarketModel throws here, so a caller of get() never receives null.
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
