package app.market.providers;

import com.mirovel.android.core.configuration.model.Market;

public final class MarketProvider implements f.a.b<Market> {


    /**
     * Returns the module's market after passing it to f.a.d_2.a with a message.
     */
    public static Market provideMarket(MarketSymbolListModule module) {
        Market provided = module.getMarket();
        f.a.d_2.a(
                provided,
                "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

}
