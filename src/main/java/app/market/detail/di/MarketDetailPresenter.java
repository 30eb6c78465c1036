/*
 * Drives the market detail screen by registering listeners on the ticker feed and the symbol
 * request, sizing the request's field slots, and forwarding results to MarketDetailView through
 * runAsync. Column selections from the feed are written into the first pageSize field slots before
 * the view is told. loadPage, unloadPage and refresh skip the scheduler when the market is empty,
 * and the first two then report an empty list to the view directly. setMarket and updateRow keep
 * the feed key, cached columns and request fields in step with the current market.
 */
package app.market.detail.di;

import androidx.lifecycle.LifecycleOwner;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.client.shared.core.util.collection.DefaultArrayList;
import app.logging.AsyncBase;
import app.market.providers.MarketSymbolListCallback;
import app.market.providers.MarketSymbolListRequestContract;
import app.settings.request.WatchlistLoader;
import app.trade.config.LabelData;
import app.trade.config.UserCache;
import com.mirovel.android.core.configuration.model.AppNotice;
import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;

import java.util.List;

public class MarketDetailPresenter extends AsyncBase {

    private RequestScheduler subscriber;
    /**
     * pageSize is read when a result arrives, not when this listener is created.
     */
    private WatchlistLoader.ResultCallback feedListener = new WatchlistLoader.ResultCallback() {
        @Override
        public void onResult(ColumnSelection value) {
            // Copies the key of each selected column at index 0 to pageSize-1 into the request
            // field slot with the same index; with the default size of 2, that is slots 0 and 1.
            for(int i = 0;i < pageSize;i++){
                dataSource.setFieldAt(i, value.getSelectedColumn(i).getKey());
            }
            // The view is notified only after every slot has been updated.
            runAsync(() -> view.onDataLoaded(value));
        }
    };
    private LabelData session;
    protected MarketSymbolListRequestContract dataSource;
    protected MarketDetailView view;
    protected WatchlistLoader tickerFeed;
    private UserCache cache;
    private Market market;
    private MarketSymbolListCallback dataListener = new MarketSymbolListCallback() {
        @Override
        public void onSymbolsLoaded(ResponseInfo response, List<SymbolDataItem> symbols, boolean isDelta) {
            // Batches go through dispatchSymbols, so subclasses can change how they reach the
            // view.
            dispatchSymbols(response, symbols, isDelta);
        }

        @Override
        public void onComplete(ResponseInfo response) {
            runAsync(() -> view.onResponse(response));
        }

        @Override
        public void onError(UploadSnapshot errorInfo) {
            runAsync(() -> view.onStatusChanged(errorInfo));
        }
    };

    private int pageNumber = 1;
    private LifecycleOwner lifecycleOwner;
    private int pageSize;

    public MarketDetailPresenter(
            Market market,
            LifecycleOwner lifecycleOwner,
            LabelData session,
            UserCache cache,
            RequestScheduler subscriber,
            MarketSymbolListRequestContract dataSource,
            MarketDetailView view,
            WatchlistLoader tickerFeed,
            AppNotice ignored,
            Integer pageSize
    ) {
        this.market = market;
        this.cache = cache;
        this.session = session;
        this.subscriber = subscriber;
        this.dataSource = dataSource;
        this.view = view;
        this.tickerFeed = tickerFeed;
        this.lifecycleOwner = lifecycleOwner;

        // Both listeners are attached before the page size is settled and before any fields are
        // added.
        tickerFeed.setCallback(feedListener);
        dataSource.setCallback2(dataListener);

        // A null page size from the module falls back to 2, and this value sizes both the
        // request's field slots and the feedListener loop.
        this.pageSize = pageSize != null ? pageSize : 2;
        dataSource.setFieldCount(this.pageSize);
        // Called after setFieldCount, so the count is already set when this field is added.
        dataSource.addField("rtp");
    }

    public void unsubscribe() {
        // Cancels through the same scheduler that observes or executes the request.
        subscriber.cancelRequest(dataSource);
    }

    public void loadPage() {
        if(!Market.isEmpty(market)){
            // Binds the request to lifecycleOwner through the scheduler, passing 0 and the current
            // pageNumber, which starts at 1.
            subscriber.observe(lifecycleOwner, dataSource, 0, pageNumber);
        } else {
            // An empty market never reaches the scheduler: the view gets a success and a list
            // holding SymbolDataItem.EMPTY, called directly on the caller's thread rather than
            // through runAsync.
            view.onSymbolsLoaded(ResponseInfo.ofSuccess(), new DefaultArrayList<>(SymbolDataItem.EMPTY));
        }

    }

    public void unloadPage() {
        if(!Market.isEmpty(market)){
            // Unlike loadPage, this runs the request through the scheduler with no lifecycle
            // owner.
            subscriber.executeRequest(dataSource);
        } else {
            view.onSymbolsLoaded(ResponseInfo.ofSuccess(), new DefaultArrayList<>(SymbolDataItem.EMPTY));
        }
    }

    public static MarketDetailPresenter create(
            Market market,
            LifecycleOwner lifecycleOwner,
            MarketDetailView view) {
        // Uses the global core module and a fresh screen module, so each call builds a new
        // presenter with its own dependencies.
        MarketDetailComponent.Builder builder = MarketDetailComponent.builder();
        builder.setAppComponent(MirovelCore.getModule());
        builder.setModule(new MarketDetailModule(lifecycleOwner, view, market));
        return builder.build().get();
    }

    protected void dispatchSymbols(ResponseInfo info, List<SymbolDataItem> symbols, boolean isDelta) {
        // Two posts in this order: the full list first, then the same list with the delta flag.
        runAsync(() -> view.onSymbolsLoaded(info, symbols));
        runAsync(() -> view.onSymbolsDelta(info, symbols, isDelta));
    }

    public void setMarket(Market market) {
        this.market = market;

        // The market must be non-null; the feed key and columns are switched before the request is
        // pointed at the new market.
        tickerFeed.setKey("MARKET_" + market.getId());
        tickerFeed.setQuotes(session.getMarketDefaults().findFilter(market.getId()).getColumns());
        dataSource.setMarket(market);
    }

    /**
     * Updates the cached column choice, refreshes the cache, then the live request; the cached
     * list for this market key is created when missing.
     */
    public void updateRow(int pos, FieldDefinition fieldDef) {
        cache.getSelectedColumnMap().getOrCreate("MARKET_" + market.getId()).putColumn(pos, fieldDef.getKey());
        cache.refreshSelectedColumnMap();
        // Uses the same slot indexes that feedListener writes, from 0 to pageSize-1.
        dataSource.setFieldAt(pos, fieldDef.getKey());
    }

    public void refresh() {
        // On an empty market nothing happens at all; unlike loadPage, the view is not notified.
        if(!Market.isEmpty(market)){
            subscriber.post(tickerFeed);
        }
    }

    public void setChannel(String channel){
        // Adds the channel as one more request field, on top of the page-size slots and "rtp".
        dataSource.addField(channel);
    }
}
