/*
 * Builds a MarketListPresenter from a CoreModule and a MarketListModule, and the Builder requires
 * both before build() returns. get() caches nothing, so every call creates a new presenter.
 */
package app.market.list.di;

import app.mirovel.core.CoreModule;
import app.mirovel.core.NetworkClientFactory;

import dagger.internal.Preconditions;

public final class MarketListComponent implements MarketListProvider {

    private final CoreModule coreModule;
    private final MarketListModule marketModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public MarketListPresenter get() {
        // The core module's network client value fills the presenter's session slot, and the
        // module supplies the callback.
        return new MarketListPresenter(NetworkClientFactory.provideNetworkClient(coreModule), MarketListCallbackFactory.provideCallback(marketModule));
    }

    private MarketListComponent(MarketListModule marketModule, CoreModule coreModule) {
        this.coreModule = coreModule;
        this.marketModule = marketModule;
    }

    public static final class Builder {

        private MarketListModule marketModule;
        private CoreModule coreModule;

        public Builder setMarketModule(MarketListModule module) {
            // Null is rejected here, so build() only has to check whether the setter was called.
            Preconditions.checkNotNull(module);
            marketModule = module;
            return this;
        }

        private Builder() {}

        public Builder setAppComponent(CoreModule component) {
            Preconditions.checkNotNull(component);
            coreModule = component;
            return this;
        }

        public MarketListProvider build() {
            // Throws IllegalStateException naming the missing module type when either setter was
            // skipped.
            Preconditions.checkBuilderRequirement(marketModule, MarketListModule.class);
            Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
            return new MarketListComponent(marketModule, coreModule);
        }
    }
}
