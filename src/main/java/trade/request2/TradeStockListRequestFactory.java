/*
 * Makes bare stock list requests, each given a TradeDefinitions value. An instance pulls that
 * value from its provider on every get, while the static create takes it as an argument.
 */
package trade.request2;

import app.trade.config.TradeDefinitions;
import javax.inject.Provider;

public final class TradeStockListRequestFactory implements dagger.internal.Factory<TradeStockListRequest> {
    private final Provider<TradeDefinitions> tradeDefinitionsProvider;

    public TradeStockListRequestFactory(Provider<TradeDefinitions> tradeDefinitionsProvider) {
        this.tradeDefinitionsProvider = tradeDefinitionsProvider;
    }

    @Override
    public TradeStockListRequest get() {
        // The provider is asked again on every call.
        return create(tradeDefinitionsProvider.get());
    }

    public static TradeStockListRequest create(TradeDefinitions tradeDefinitions) {
        return new TradeStockListRequest(tradeDefinitions);
    }
}
