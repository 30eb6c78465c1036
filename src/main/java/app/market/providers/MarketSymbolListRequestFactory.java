/*
 * Creates MarketSymbolListRequest objects, either from two injected providers through get() or
 * directly through the static create that MarketSymbolListComponent calls.
 */
package app.market.providers;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;
import javax.inject.Provider;

public final class MarketSymbolListRequestFactory implements dagger.internal.Factory<MarketSymbolListRequest> {
    private final Provider<Market> marketProvider;

    private final Provider<SymbolDataCollection> marketModelProvider;

    public MarketSymbolListRequestFactory(
            Provider<Market> marketProvider,
            Provider<SymbolDataCollection> marketModelProvider) {
        this.marketProvider = marketProvider;
        this.marketModelProvider = marketModelProvider;
    }

    @Override
    public MarketSymbolListRequest get() {
        // Each get() asks both providers again, so every request receives whatever market and
        // model they supply at that moment.
        return create(marketProvider.get(), marketModelProvider.get());
    }

    public static MarketSymbolListRequest create(Market market,
                                                 SymbolDataCollection marketModel) {
        return new MarketSymbolListRequest(market, marketModel);
    }
}
