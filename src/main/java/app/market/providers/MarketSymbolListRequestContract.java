/*
 * Setup calls a caller makes on a market symbol list request before running it: the fields, the
 * market and the callback.
 */
package app.market.providers;

import app.http.request.ManagedTask;

import com.mirovel.android.core.configuration.model.Market;

public interface MarketSymbolListRequestContract extends ManagedTask {

    void setFieldCount(int limit);

    void setFieldAt(int index, String field);

    void setMarket(Market market);

    void setCallback2(MarketSymbolListCallback callback);

    void addField(String s);
}
