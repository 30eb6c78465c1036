package app.market.providers;

import app.trade.config.UserCache;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;
import f.a.b;
import f.a.d_2;

/**
 * Supplies the SymbolDataCollection that PageModuleProvider builds for the given user cache.
 */
public final class MarketPageModelProvider implements b<SymbolDataCollection> {

    public static SymbolDataCollection provideMarketAndMyPageModel(PageModuleProvider instance, UserCache userCache) {
        SymbolDataCollection model = instance.provideMarketModel(userCache);
        // Refuses a null model so that callers never have to check for one.
        d_2.a(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
