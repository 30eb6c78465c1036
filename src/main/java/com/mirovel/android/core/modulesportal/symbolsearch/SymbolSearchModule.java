/*
 * Supplies the parts of a symbol search. It keeps the caller's Callback and creates the matcher,
 * comparators, executor, options and task with fixed implementations.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import app.trade.config.LabelData;
import app.trade.config.SymbolCatalog;
import app.trade.config.UserCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SymbolSearchModule {
    private SymbolSearchManager.Callback listener;

    public SymbolSearchModule(SymbolSearchManager.Callback listener) {
        this.listener = listener;
    }

    public SymbolSearchManager.Callback getListener() {
        return this.listener;
    }

    public SearchMatcher createMatcher() {
        return new DefaultSearchMatcher();
    }

    public SortModeComparator createSortModeComparator() {
        return new SortModeComparator();
    }

    /**
     * A single-thread executor, so submitted searches run one at a time in submission order.
     */
    public ExecutorService createExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public SearchOptions createSearchOptions() {
        return SearchOptions.create();
    }

    /**
     * Forwards every dependency unchanged to SymbolSearchRunnable.create.
     */
    public SymbolSearchRunnable createTask(LabelData repository, SymbolCatalog catalog, UserCache cache, SearchMatcher matcher, SortModeComparator sortModeComparator, PriorityComparator priorityComparator) {
        return SymbolSearchRunnable.create(repository, catalog, cache, matcher, sortModeComparator, priorityComparator);
    }

    /**
     * Takes LabelData because PriorityComparator looks up groups in it while comparing.
     */
    public PriorityComparator createPriorityComparator(LabelData repository) {
        return new PriorityComparator(repository);
    }
}
