/*
 * Passes the market held by a MarketSymbolListModule to dependency injection, either through get()
 * or through the static provideMarket that MarketSymbolListComponent calls.
 */
package app.market.providers;

import com.mirovel.android.core.configuration.model.Market;

public final class MarketProvider implements dagger.internal.Factory<Market> {
    private final MarketSymbolListModule module;

    public MarketProvider(MarketSymbolListModule module) {
        this.module = module;
    }

    @Override
    public Market get() {
        return provideMarket(module);
    }


    /**
     * Returns the module's market after passing it to Preconditions.checkNotNull with a message.
     */
    public static Market provideMarket(MarketSymbolListModule module) {
        // A module built with a null market makes the check below throw NullPointerException
        // instead of returning null.
        Market provided = module.getMarket();
        dagger.internal.Preconditions.checkNotNull(
                provided,
                "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

}
