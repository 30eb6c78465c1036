/*
 * Reads the market list from the session and hands it to the callback. create wires both in
 * through MarketListComponent with the global core module; the constructor is protected, so other
 * code goes through create or a subclass.
 */
package app.market.list.di;

import app.mirovel.core.MirovelCore;
import app.logging.AsyncBase;
import app.trade.config.LabelData;

public class MarketListPresenter extends AsyncBase {

    protected LabelData session;
    protected MarketListCallback callback;

    protected MarketListPresenter(LabelData session, MarketListCallback callback) {
        this.session = session;
        this.callback = callback;
    }


    public static MarketListPresenter create(MarketListCallback callback) {
        MarketListComponent.Builder builder = MarketListComponent.builder();
        builder.setAppComponent(MirovelCore.getModule());
        builder.setMarketModule(new MarketListModule(callback));
        return builder.build().get();
    }

    public void loadMarkets() {
        // Runs synchronously on the caller's thread rather than through runAsync, and the session
        // must hold a market list.
        callback.onMarketsLoaded(session.getMarketList().getMarkets());
    }
}
