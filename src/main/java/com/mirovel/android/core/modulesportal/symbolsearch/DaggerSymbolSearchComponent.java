/*
 * Builds SymbolSearchManager instances by wiring providers from SymbolSearchModule and CoreModule.
 * Builder collects both modules, and build() refuses to create the component until both are set.
 * Each get() call constructs a new manager and a new SymbolSearchRunnable from
 * createSearchService, which in turn asks createSearchCache for its PriorityComparator. Whether
 * shared pieces such as the network client and event bus are new or reused is up to their
 * providers.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import app.mirovel.core.CoreModule;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.TimeSourceFactory;

import dagger.internal.Preconditions;

public final class DaggerSymbolSearchComponent implements SearchManagerFactory {
    private final SymbolSearchModule module;
    private final CoreModule appComponent;
    private DaggerSymbolSearchComponent(CoreModule appComponent,
                                        SymbolSearchModule module){
        this.module = module;
        this.appComponent =appComponent;
    }

    /**
     * Called once per createSearchService call, so each search task gets its own comparator built
     * from the module and the app's network client.
     */
    private PriorityComparator createSearchCache() {
        return PriorityComparatorFactory.providePriorityComparator(
                this.module,
                NetworkClientFactory.provideNetworkClient(this.appComponent));
    }

    private SymbolSearchRunnable createSearchService() {
        return SearchTaskFactory.provideTask(
                this.module,
                NetworkClientFactory.provideNetworkClient(this.appComponent),
                TimeSourceFactory.provideTimeSource(this.appComponent),
                EventBusFactory.provideEventBus(this.appComponent),
                SearchMatcherFactory.provideMatcher(this.module),
                SortModeComparatorFactory.provideSortModeComparator(this.module),
                createSearchCache());
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The argument order must match SymbolSearchManager's constructor; a new manager and a new
     * search task are made on every call.
     */
    @Override
    public SymbolSearchManager get() {
        return new SymbolSearchManager(
                SearchListenerFactory.provideListener(this.module),
                NetworkClientFactory.provideNetworkClient(this.appComponent),
                EventBusFactory.provideEventBus(this.appComponent),
                createSearchService(),
                ExecutorFactory.provideExecutor(this.module),
                SearchOptionsFactory.provideSearchOptions(this.module));
    }

    public static final class Builder {
        private CoreModule appComponent;
        private SymbolSearchModule module;
        private Builder() {
        }
        /**
         * Null is rejected here by checkNotNull, not later at build().
         */
        public Builder setModule(SymbolSearchModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder setAppComponent(CoreModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Fails when either setter was never called, so a built component never holds a null
         * module or app component.
         */
        public SearchManagerFactory build(){
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(module,SymbolSearchModule.class);
            return new DaggerSymbolSearchComponent(appComponent,module);
        }
    }
}
