/*
 * Assembles a ViopOrderPresenter2 from a CoreModule and a ViopOrderModule. The Builder collects
 * both modules, and get() calls static provider methods with them and passes the results to the
 * presenter constructor. Nothing is cached, so each get() assembles the presenter again.
 */
package app.trade.di;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.mirovel.core.TimeSourceFactory;
import app.trade.order.viop.ViopOrderForm2;

import dagger.internal.Preconditions;

public final class ViopOrderComponentImpl implements ViopOrderComponent {
    private final CoreModule appComponent;

    private final ViopOrderModule orderModule;

    private ViopOrderComponentImpl(CoreModule appComponentParam, ViopOrderModule orderModuleParam) {
        this.appComponent = appComponentParam;
        this.orderModule = orderModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ViopOrderPresenter2 get() {
        // Arguments are positional: the data store fills tradeConfig, the remote source
        // marketData, the time source symbolRepository and the logger orderInteractor, while the
        // view is read straight from the module.
        return new ViopOrderPresenter2(DataStoreFactory.provideDataStore(appComponent), RemoteSourceFactory.provideRemoteSource(appComponent), TimeSourceFactory.provideTimeSource(appComponent), createOrderService(), ProvideOrderStateFactory.provideOrderState(orderModule), ProvideListFactory.provideViopOrderRequest(orderModule), LoggerFactory.provideLogger(appComponent), orderModule.getView(), ProvideAccountFactory.provideContractPresenter(orderModule));
    }

    /**
     * Asks the core module again for a data store and a remote source, and passes them with the
     * order module to the form provider.
     */
    private ViopOrderForm2 createOrderService() {
        return ProvideRecordFactory.provideViopOrderForm2(orderModule, DataStoreFactory.provideDataStore(appComponent), RemoteSourceFactory.provideRemoteSource(appComponent));
    }

    public static final class Builder {
        private CoreModule appComponent;
        private ViopOrderModule orderModule;

        private Builder() {
        }

        /**
         * Fails with Dagger's builder-requirement exception if either module was never set.
         */
        public ViopOrderComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(orderModule, ViopOrderModule.class);
            return new ViopOrderComponentImpl(appComponent, orderModule);
        }

        /**
         * Rejects null at once, and a repeated call replaces the earlier module.
         */
        public Builder setAppComponent(CoreModule appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setOrderModule(ViopOrderModule orderModule) {
            this.orderModule = Preconditions.checkNotNull(orderModule);
            return this;
        }
    }
}
