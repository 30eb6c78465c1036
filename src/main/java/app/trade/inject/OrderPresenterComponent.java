/*
 * Hand-built component that creates OrderPresenter instances from the app's core module and a
 * DepthModule. The Builder requires setApplicationComponent, and build throws
 * IllegalStateException without it. A missing DepthModule is replaced with a new one. Each get
 * call constructs a new presenter and asks the module, through ProvideDepthModelFactory, for the
 * stock list request.
 */
package app.trade.inject;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.RequestManagerFactory;
import app.mirovel.core.TimeSourceFactory;

import dagger.internal.Preconditions;

public final class OrderPresenterComponent implements OrderPresenterProvider {
    private final DepthModule depthModule;

    private final CoreModule coreModule;

    private OrderPresenterComponent(CoreModule coreModuleParam,
                                    DepthModule depthModuleParam) {
        this.coreModule = coreModuleParam;
        this.depthModule = depthModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OrderPresenter get() {
        // Arguments are filled positionally from the core module's providers and the depth module.
        // The request passes a null check that throws NullPointerException if the module returns
        // null.
        return new OrderPresenter(LoggerFactory.provideLogger(coreModule), ProvideDepthModelFactory.proxyProvideDepthModel(depthModule), DataStoreFactory.provideDataStore(coreModule), TimeSourceFactory.provideTimeSource(coreModule), RequestManagerFactory.provideRequestManager(coreModule));
    }

    public static final class Builder {
        private CoreModule coreModule;

        private DepthModule depthModule;

        private Builder() {
        }

        public Builder setApplicationComponent(CoreModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        public Builder setModule(DepthModule depthModule) {
            this.depthModule = Preconditions.checkNotNull(depthModule);
            return this;
        }

        public OrderPresenterProvider build() {
            Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
            if (depthModule == null) {
                this.depthModule = new DepthModule();
            }
            return new OrderPresenterComponent(coreModule, depthModule);
        }
    }
}
