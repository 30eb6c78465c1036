/*
 * Shows a market's warrant symbols after passing them through a WarrantFilter chosen by the user.
 * Each batch from the base presenter replaces the stored items and is filtered before it goes back
 * to the base dispatch. Setting a new filter refilters the last stored batch. When a callback is
 * set and nothing passes, onEmpty fires instead of a dispatch. Instances come from create(), which
 * builds a MarketDetailModule and uses WarrantListComponent.
 */
package com.mirovel.android.vakifbank.warrant;

import androidx.lifecycle.LifecycleOwner;
import app.mirovel.core.MirovelCore;
import app.trade.config.LabelData;
import app.trade.config.UserCache;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.market.detail.di.MarketDetailModule;
import app.market.detail.di.MarketDetailPresenter;
import app.market.detail.di.MarketDetailView;
import app.market.providers.MarketSymbolListRequestContract;
import app.settings.request.WatchlistLoader;
import com.mirovel.android.core.configuration.model.AppNotice;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.vakifbank.view.modules.warrant.filter.WarrantFilter;

import java.util.ArrayList;
import java.util.List;

public class WarrantListPresenter extends MarketDetailPresenter {

    /**
     * Notified when a filter is applied and when filtering leaves nothing.
     */
    public interface WarrantListCallback {
        void onEmpty();

        void onFilterApplied();
    }

    private List<SymbolDataItem> items;
    private WarrantFilter warrantFilter;
    private WarrantListCallback callback;

    public WarrantListPresenter(Market market, LifecycleOwner lifecycleOwner,
                                LabelData labels, UserCache userCache, RequestScheduler jobQueue,
                                MarketSymbolListRequestContract request,

                                MarketDetailView view, WatchlistLoader filterService,
                                AppNotice market_config, Integer pageSize) {
        super(market, lifecycleOwner, labels, userCache, jobQueue, request, view, filterService, market_config, pageSize);

        // fields requested for each warrant symbol
        setChannel("usc");
        setChannel("poc");
        setChannel("iss");
        setChannel("col");
        setChannel("pdd");
        setChannel("ddi");
        setChannel("exd");
        setChannel("rle");
        setChannel("pdc");
        setChannel("ras");
        setChannel("ref");
        setChannel("sps");
        setChannel("sil");
        setChannel("efl");
    }

    public static WarrantListPresenter create(Market market, LifecycleOwner lifecycleOwner, MarketDetailView view) {

        WarrantListComponent.Builder builder = WarrantListComponent.builder();
        builder.application(MirovelCore.getModule());
        builder.component(new MarketDetailModule(lifecycleOwner, view, market));
        return builder.build().createPresenter();
    }

    @Override
    protected void dispatchSymbols(ResponseInfo requestContext, List<SymbolDataItem> items, boolean isBatchRefresh) {

        // Items are kept unfiltered so that a later filter change can be applied to them again.
        // Every batch, partial or full, replaces the previous one.
        this.items = items;
        filterAndPublish(requestContext, isBatchRefresh);

    }

    /**
     * Does nothing until the first symbols arrive and a filter has been set; setting the filter
     * later publishes the stored items.
     */
    public void filterAndPublish(ResponseInfo requestContext, boolean isBatchRefresh) {
        if (items == null || warrantFilter == null) {
            return;
        }
        List<SymbolDataItem> filtered = new ArrayList<>();
        for (SymbolDataItem item : items) {
            if (warrantFilter.canPass(item)) {
                filtered.add(item);
            }
        }

        // With no callback, an empty result is still dispatched as an empty list. For example, ten
        // items of which none pass give onEmpty when a callback is set and an empty dispatch
        // otherwise.
        if (callback != null && filtered.size() == 0) {
            runAsync(() -> callback.onEmpty());
            return;
        }
        // Only the passing items reach the base; if three of ten pass, the base receives those
        // three with the original context and refresh flag.
        super.dispatchSymbols(requestContext, filtered, isBatchRefresh);
    }


    public void setCallback(WarrantListCallback callback) {
        this.callback = callback;
    }

    /**
     * onFilterApplied runs synchronously on the calling thread before refiltering, unlike onEmpty,
     * which goes through runAsync. The refilter passes a null request context and treats the
     * result as a batch refresh.
     */
    public void setWarrantFilter(WarrantFilter filter) {
        this.warrantFilter = filter;

        if(callback != null){
            callback.onFilterApplied();
        }
        filterAndPublish(null, true);

    }


}
