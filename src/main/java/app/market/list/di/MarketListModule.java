/*
 * Carries the caller's MarketListCallback into the market list graph unchanged.
 */
package app.market.list.di;

public class MarketListModule {

    private MarketListCallback callback;

    public MarketListModule(MarketListCallback callback){
        this.callback = callback;
    }

    public MarketListCallback getCallback() {
        return callback;
    }
}
