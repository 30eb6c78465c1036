/*
 * Supplies a RecentSymbols to Dagger through get(), which delegates to the static provideModel;
 * that calls the module's providePortfolioBuilder and throws when it returns null, so a null never
 * reaches the caller.
 */
package app.market.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import license.list.RecentSymbols;

public final class PageModelProvider implements Factory<RecentSymbols> {
    private final PageModuleProvider module;

    public PageModelProvider(PageModuleProvider module) {
        this.module = module;
    }

    @Override
    public RecentSymbols get() {
        return provideModel(module);
    }

    public static RecentSymbols provideModel(PageModuleProvider instance) {
        RecentSymbols model = instance.providePortfolioBuilder();
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
