/*
 * Assembles a StockSelectPresenter from two modules, a CoreModule and a TradeModule, whose parts
 * are read through static factory helpers. Builder collects both modules, build checks that both
 * were set, and get passes the factory outputs into the presenter constructor. Each get call
 * constructs a new presenter and calls createPresenter again for its request argument.
 */
package com.mirovel.android.vakifbank.view.modules.tradestockbuysell;

import dagger.internal.Preconditions;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.mirovel.core.TimeSourceFactory;
import app.trade.di.ProvideKeyFactory;
import app.trade.di.ProvideOrderFactory;
import app.trade.di.ProvideStateFactory;
import app.trade.di.ProvideTradeFactory;
import app.trade.di.ProvideTradeModelFactory;
import app.trade.di.TradeModule;
import app.trade.order.viop.StockOrderRequest;
public final class StockSelectComponent implements PresenterProvider {

    /**
     * Source of the data store, remote source, logger and time source handed to the presenter.
     */
    private final CoreModule appComponent;

    /**
     * Source of the order, key, state and trade-model pieces, and of the view passed to the
     * presenter.
     */
    private final TradeModule stockModule;

    public static Builder builder() {
        return new Builder();
    }

    private StockSelectComponent(final CoreModule appComponent, final TradeModule stockModule) {
        this.appComponent = appComponent;
        this.stockModule = stockModule;
    }

    /**
     * Builds the StockOrderRequest that becomes the presenter's fourth argument. It combines a
     * service provider taken from the trade module with the core module's data store and remote
     * source.
     */
    private StockOrderRequest createPresenter() {
        return ProvideTradeFactory.provideStockOrderRequest(stockModule, ProvideKeyFactory.provideServiceProvider(
                stockModule), DataStoreFactory.provideDataStore(appComponent
        ), RemoteSourceFactory.provideRemoteSource(appComponent));
    }

    @Override
    public StockSelectPresenter get() {
        // The arguments are positional, so their order must follow the StockSelectPresenter
        // constructor's parameter order.
        return new StockSelectPresenter(

                DataStoreFactory.provideDataStore(appComponent),
                RemoteSourceFactory.provideRemoteSource(appComponent),
                ProvideOrderFactory.provideOrder(stockModule),
                createPresenter(),
                ProvideTradeModelFactory.provideOrderRequest(stockModule),
                LoggerFactory.provideLogger(appComponent),
                stockModule.getView(),
                ProvideStateFactory.provideOrderPresenter(stockModule),
                TimeSourceFactory.provideTimeSource(appComponent));
    }

    /**
     * Both setters must be called before build.
     */
    public static final class Builder {
        private CoreModule appComponent;
        private TradeModule stockModule;

        private Builder() {
        }

        /**
         * Null is rejected here, so the failure points at the setter call rather than at build.
         */
        public Builder appComponent(CoreModule _component) {
            this.appComponent = Preconditions.checkNotNull(_component);
            return this;
        }

        public Builder stockModule(TradeModule _module) {
            this.stockModule = Preconditions.checkNotNull(_module);
            return this;
        }

        /**
         * If either module was never set, the requirement check fails before any component exists.
         */
        public PresenterProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(stockModule, TradeModule.class);
            return new StockSelectComponent(appComponent, stockModule);
        }
    }
}
