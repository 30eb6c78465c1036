package app.market.providers;

import f.a.b;
import f.a.d_2;
import license.list.RecentSymbols;

/**
 * Hands out the RecentSymbols model built by PageModuleProvider, refusing a null result.
 */
public final class PageModelProvider implements b<RecentSymbols> {

    public static RecentSymbols provideModel(PageModuleProvider instance) {
        RecentSymbols model = instance.providePortfolioBuilder();
        // A null from the module fails here, at injection, instead of later at first use.
        d_2.a(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
