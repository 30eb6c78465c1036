/*
 * Holds the per-screen values (lifecycle owner, view and market) and derives from them the data
 * source, ticker feed and configuration that the factories and component ask for. The market field
 * is protected, so subclasses can read or replace it.
 */
package app.market.detail.di;

import androidx.lifecycle.LifecycleOwner;

import app.market.providers.MarketSymbolListRequest;
import app.market.providers.MarketSymbolListRequestContract;
import app.settings.request.WatchlistLoader;
import app.trade.config.LabelData;
import app.trade.config.UserCache;
import com.mirovel.android.core.configuration.model.AppNotice;
import com.mirovel.android.core.configuration.model.Market;

public class MarketDetailModule {

    private LifecycleOwner lifecycleOwner;
    private MarketDetailView view;
    private Integer pageSize;
    protected Market market;

    public MarketDetailModule(
            LifecycleOwner lifecycleOwner,
            MarketDetailView view,
            Market market) {
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        this.market = market;
    }

    public AppNotice getConfiguration(LabelData session) {
        // The session is dereferenced, so it must not be null.
        return session.getAppNotice();
    }

    /**
     * Returns the boxed value as is; when it is null, the presenter falls back to its own default
     * size.
     */
    public Integer getPageSize() {
        return pageSize;
    }

    public Market getMarket() {
        return market;
    }

    public MarketDetailView getView() {
        return view;
    }

    public MarketSymbolListRequestContract getMarketDataSource() {
        return MarketSymbolListRequest.create(market);
    }

    public WatchlistLoader createTickerFeed(UserCache cache, LabelData session) {
        // Columns come from the session's market defaults filter for this market's id, so the
        // market must be non-null here and on the next line.
        WatchlistLoader.Builder builder = WatchlistLoader.create(cache, session.getMarketDefaults().findFilter(market.getId()).getColumns());
        // The key is "MARKET_" plus the market id; for example, id 42 gives "MARKET_42", the same
        // format the presenter uses in setMarket and updateRow.
        builder.withKey("MARKET_" + market.getId());
        return builder.build();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }
}
