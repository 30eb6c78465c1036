/*
 * Receives the market list when a MarketListPresenter loads it.
 */
package app.market.list.di;

import com.mirovel.android.core.configuration.model.Market;

import java.util.List;

public interface MarketListCallback {
    void onMarketsLoaded(List<Market> markets);
}
