/*
 * Runs symbol searches for a caller: it owns one reusable search task, submits it to an executor
 * for each query and relays the task's events to a Callback through runAsync. The constructor
 * installs the inner listener and the SearchOptions on the task. Each new search first cancels the
 * previous one if it is still running.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.SearchMarket;

import app.mirovel.core.MirovelCore;
import app.logging.AsyncBase;
import app.trade.config.LabelData;
import app.trade.config.UserCache;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class SymbolSearchManager extends AsyncBase {
    protected Callback callback;
    private SymbolSearchRunnable.SearchListener listener = new SymbolSearchRunnable.SearchListener() {
        @Override
        public void onStart() {
            runAsync(callback::onStarted);
        }

        @Override
        public void onResults(List<SymbolSearchItem> results, SearchResult reason) {
            deliverResults(results, reason);
        }

        @Override
        public void onCancelled() {
            runAsync((Runnable) callback::onCancelled);
        }
    };

    protected ExecutorService executor2;
    protected SearchOptions searchOptions;
    protected Future searchFuture;
    protected AtomicInteger requestCounter;
    protected SymbolSearchRunnable task;

    protected LabelData session;

    protected SymbolSearchManager(Callback listener,
            LabelData dataRepository,
            UserCache cache,
            SymbolSearchRunnable task,
            ExecutorService executor2,
            SearchOptions searchOptions) {
        this.callback = listener;
        this.task = task;
        this.executor2 = executor2;
        this.searchOptions = searchOptions;
        this.session = dataRepository;
        // Starts at 1 and is incremented before use, so the first search gets id 2 and each later
        // search a larger id.
        this.requestCounter = new AtomicInteger(1);
        this.task.setListener(this.listener);
        this.task.setSearchQuery(searchOptions);
    }

    public void deliverMarkets() {
        if (this.session.getSearchMarketStore() != null) {
            runAsync(() -> this.callback.onMarketsLoaded(this.session.getSearchMarketStore().getMarkets()));
        }
    }

    public SearchOptions getSearchOptions() {
        return this.searchOptions;
    }

    /**
     * Builds the generated component with the app module and a SymbolSearchModule that wraps
     * listener, then returns the manager it provides.
     */
    public static SymbolSearchManager create(Callback listener) {
        DaggerSymbolSearchComponent.Builder builder = DaggerSymbolSearchComponent.builder();
        builder.setAppComponent(MirovelCore.getModule());
        builder.setModule(new SymbolSearchModule(listener));
        return builder.build().get();
    }

    protected void deliverResults(List<SymbolSearchItem> results, SearchResult reason) {
        runAsync( () -> this.callback.onResults(results, reason));
    }

    /**
     * Steps run in order: set the new id, cancel any running future (which sends onCancelled),
     * force RETURN_ALL, then resubmit the same task instance with the new text.
     */
    public void search(String query) {
        this.task.setSearchId(this.requestCounter.incrementAndGet());
        cancelSearch();
        this.searchOptions.setResultMode(SearchResultMode.RETURN_ALL);
        this.task.setSearchText(query);
        this.searchFuture = this.executor2.submit(this.task);
    }

    /**
     * Acts only on a future that is still pending or running. cancel(true) may interrupt the
     * worker, and the callback hears onCancelled only when a cancel was attempted.
     */
    public void cancelSearch() {
        if (this.searchFuture != null) {
            if (!this.searchFuture.isCancelled() && !this.searchFuture.isDone()) {
                this.searchFuture.cancel(true);
                runAsync((Runnable) this.callback::onCancelled);
            }
        }
    }

    /**
     * Every method is a no-op, so callers override only the events they need.
     */
    public static class Callback {
        public void onResults(List<SymbolSearchItem> results, SearchResult reason) {
        }

        public void onMarketsLoaded(List<SearchMarket> searchMarkets) {
        }

        public void onCancelled() {
        }

        public void onStarted() {
        }
    }
}
