package app.market.providers;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;

/**
 * Creates MarketSymbolListRequest instances for the component.
 */
public final class MarketSymbolListRequestFactory implements f.a.b<MarketSymbolListRequest> {
    public static MarketSymbolListRequest create(Market market,
                                                 SymbolDataCollection marketModel) {
        return new MarketSymbolListRequest(market, marketModel);
    }
}
