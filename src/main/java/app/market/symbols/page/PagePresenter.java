/*
 * Drives one symbol page. It seeds, requests and re-requests the page's symbol data and optional
 * signals through the RequestScheduler, and forwards the results to a PageDataListener. The
 * constructor wires three callbacks into the page request, the column loader and the signal
 * request, then sizes the view and updates the stored group labels. resume posts the column
 * loader, refresh and start run the data and signal requests, and stop cancels the page request;
 * resume, refresh and start do nothing when the key is empty. Listener calls go through runAsync,
 * while callbacks update the view directly.
 */
package app.market.symbols.page;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.ColumnSelection;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.ScreenColumns;
import com.mirovel.android.core.configuration.model.SymbolGroup2;
import com.mirovel.android.core.configuration.model.SymbolWatchlist;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.signals.model.Signal;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.market.providers.MyPageCallback;
import app.market.providers.MyPageRequestContract;
import app.settings.request.WatchlistLoader;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.UserCache;
import app.util.StringUtils;

import signals.SignalListRequest;

import java.util.List;

/**
 * Shared presenter for portfolio pages.
 * Pages differ in how many symbols may be in the page, settings of signal refresh etc.
 */
public class PagePresenter extends AsyncBase {

    /**
     * The page's key, set only in the constructor; a null or empty argument becomes the broker id.
     */
    private String key;//portKey
    private UserCache preferences;
    private LabelData marketSettings;
    private RequestScheduler router;
    private MyPageRequestContract view;
    private WatchlistLoader pageComponent;
    private PageDataListener listener;
    /**
     * Number of columns pushed to the view and read from each loaded config; 2 when the
     * constructor gets null.
     */
    private int pageSize;
    private SignalListRequest signalProvider;
    private LifecycleOwner lifecycleOwner;
    private RefreshSettings settings;


    protected PagePresenter(AppInfo info, LifecycleOwner lifecycleOwner, String key, UserCache preferences, LabelData marketSettings, RequestScheduler router, MyPageRequestContract view, WatchlistLoader loader, PageDataListener listener, Integer size, SignalListRequest signalProvider, RefreshSettings settings) {
        this.lifecycleOwner = lifecycleOwner;
        this.key = key;
        // A null or empty key falls back to the broker id, as PageModule.createModel also does for
        // the loader, so the group lookup below uses the resolved key.
        if (StringUtils.isNullOrEmpty(this.key)) {
            this.key = info.getBrokerId();
        }
        this.preferences = preferences;
        this.marketSettings = marketSettings;
        this.router = router;
        this.view = view;
        this.listener = listener;
        this.pageComponent = loader;
        // Field initializers run before this constructor body, so the view and loader receive
        // callbacks that are already assigned.
        view.setCallback3(dataCallback);
        pageComponent.setCallback(configCallback);
        // A null size means 2 columns; PagePresenter.create(owner, l, 3, key) gives 3, because
        // create's size reaches this parameter through PageModule's id.
        this.pageSize = size == null ? 2 : size;
        view.setFieldCount(pageSize);
        view.setPortfolioKey(this.key);
        view.addField("rtp");
        SymbolGroup2 group = preferences.getMyPageList().getSymbolGroup(this.key);
        group.updateLabels(marketSettings);
        preferences.refreshMyPageList();
        this.signalProvider = signalProvider;
        this.signalProvider.setCallback(signalCallback);
        this.settings = settings;
    }

    /**
     * Cancels the page request.
     */
    public void stop() {
        // Only the page request is passed, so the signal request is not cancelled by this call.
        this.router.cancelRequest(view);
    }

    /**
     * Restart request line.
     */
    public void resume() {
        if (StringUtils.isNotEmpty(this.key)) {
            // Posts the column loader, whose configCallback then resets the view's columns and
            // notifies the listener.
            this.router.post(pageComponent);
        }
    }

    /**
     * Fill the page with default symbols when paused and empty.
     * Start motor to request symbols and signals
     * If the page has no symbols, report it as empty.
     */
    public void refresh() {
        if (StringUtils.isNotEmpty(this.key)) {
            // Defaults are written only when the page is paused and has no symbols, so an existing
            // list is never overwritten; a fresh RefreshSettings is not paused, so the branch is
            // skipped.
            if (settings.isPaused() && getItemCount() == 0) {
                preferences.setMyPageList(SymbolWatchlist.createWithSymbols(preferences.getMyPageListOwner(), this.key, marketSettings.getDefaultSymbols()));
            }
            view.requestPortfolio();
            // The count is read again after seeding, so default symbols just added count as items.
            if (getItemCount() > 0) {
                // A fresh RefreshSettings has reversed false, so signals are requested only when
                // the settings object reports true.
                if (settings.isReversed()) {
                    signalProvider.setSymbols(preferences.getMyPageSettings().getSymbols());
                    // When enabled, the signal request runs once; otherwise it is observed with 0
                    // and getIntervalMs as its last two arguments, 300 for a fresh
                    // RefreshSettings.
                    if (settings.isEnabled()) router.executeRequest(signalProvider);
                    else router.observe(lifecycleOwner, signalProvider, 0, settings.getIntervalMs());
                }
                router.observe(lifecycleOwner, view, 1, 1);
            } else {
                // A page still empty after seeding is reported, and the page request is not
                // observed.
                listener.onEmpty();
            }
        }
    }

    /**
     * Same default seeding as refresh, then runs the signal and page requests once.
     */
    public void start() {
        // Unlike refresh, this runs both requests once without observing them and never reports an
        // empty page.
        if (StringUtils.isNotEmpty(this.key)) {
            if (settings.isPaused() && getItemCount() == 0) {
                preferences.setMyPageList(SymbolWatchlist.createWithSymbols(preferences.getMyPageListOwner(), this.key, marketSettings.getDefaultSymbols()));
            }
            view.requestPortfolio();
            if (settings.isReversed()) {
                signalProvider.setSymbols(preferences.getMyPageSettings().getSymbols());
                router.executeRequest(signalProvider);
            }
            router.executeRequest(view);
        }
    }

    public void updateColumn(int position, FieldDefinition field) {
        // Creates the key's entry in the selected column map when it has none.
        ScreenColumns foundedConfig = preferences.getSelectedColumnMap().getOrCreate(key);
        // position is used as given for both the stored map and the view; nothing checks it
        // against pageSize.
        foundedConfig.putColumn(position, field.getKey());
        preferences.refreshSelectedColumnMap();
        view.setFieldAt(position, field.getKey());
    }

    /**
     * The method to get how many data is in the our page.
     *
     * @return Size of data
     */
    public int getItemCount() {
        // Counts the symbols in this key's group on every call, so it reflects seeding done by
        // refresh or start.
        return preferences.getMyPageList().getSymbolGroup(this.key).size();
    }

    /*
     * Listeners for the column config, page data and signal requests
     */
    private WatchlistLoader.ResultCallback configCallback = new WatchlistLoader.ResultCallback() {
        @Override
        public void onResult(ColumnSelection config) {
            // Copies the first pageSize selected columns into the view; with pageSize 2, columns 0
            // and 1 are set.
            for (int i = 0; i < pageSize; i++) {
                view.setFieldAt(i, config.getSelectedColumn(i).getKey());
            }
            // The listener is called through runAsync only after the view has been updated.
            runAsync(() -> listener.onConfigLoaded(config));
        }
    };
    private MyPageCallback dataCallback = new MyPageCallback() {

        @Override
        public void onError(UploadSnapshot request) {
            // The error snapshot is delivered through onSignalLoaded.
            runAsync(() -> listener.onSignalLoaded(request));
        }

        @Override
        public void onSymbolsLoaded(ResponseInfo info, List<SymbolDataItem> perpetual) {
            runAsync(() -> {
                // An empty result calls onEmpty and then still calls onItemsLoaded with the empty
                // list, both in one runAsync task.
                if (perpetual.isEmpty()) {
                    listener.onEmpty();
                }
                listener.onItemsLoaded(info, perpetual);
            });
        }

        @Override
        public void onComplete(ResponseInfo info) {
            runAsync(() -> listener.onComplete(info));
        }
    };

    private SignalListRequest.Callback signalCallback = new SignalListRequest.Callback() {

        @Override
        public void onEmpty(ResponseInfo info) {
            // The signal request is run again until the sequential error count reaches 3.
            if (info.getErrorCountSequential() < 3) {
                // With sequential error counts 0, 1 and 2 the request runs again; at 3 or more
                // nothing happens.
                router.executeRequest(signalProvider);
            }
        }

        @Override
        public void onSuccess(List<Signal> response) {
            // Signals go straight to the view, not through the listener.
            view.setSignals(response);
        }

        @Override
        public void onError(UploadSnapshot request) {

        }
    };

    public static PagePresenter create(LifecycleOwner lifecycleOwner, PageDataListener listener, int size, String key) {
        // useFirstPage is false, so the loader uses the secondary column list; size becomes
        // PageModule's id, which PageComponent passes as the presenter's column count.
        return PageComponent.builder()
                .setAppComponent(MirovelCore.getModule())
                .setPageModule(new PageModule(lifecycleOwner, listener, size, key, false))
                .build()
                .get();
    }
}
