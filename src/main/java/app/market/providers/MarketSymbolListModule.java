/*
 * Holds the market for a market symbol list request. getMarket returns it as given, and getModel
 * asks SymbolDataCollection for an empty collection on each call.
 */
package app.market.providers;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;

public class MarketSymbolListModule {

    private Market market;

    public MarketSymbolListModule(Market market) {
        this.market = market;
    }

    public Market getMarket() {
        return market;
    }

    public SymbolDataCollection getModel() {
        return SymbolDataCollection.createEmpty();
    }
}
