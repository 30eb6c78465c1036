/*
 * Builds a ViopOrdersPresenter from a CoreModule and a ViopOrdersModule. Its get() calls the
 * static Provide*Factory methods directly, passing objects obtained from the core module. Nothing
 * is cached, so each get() call builds a new presenter along with its own query, request,
 * definitions and loader map. Instances come only from Builder.build, which requires that both
 * modules were set.
 */
package stockorder.presenter;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.settings.request.WatchlistLoader;

import com.mirovel.android.core.configuration.trademodel.SelsaNoCollection;

import dagger.internal.Preconditions;

import java.util.Map;

public final class ViopOrdersPresenterComponent implements PresenterProvider {
    private final CoreModule appComponent;
    private final ViopOrdersModule viopOrdersModule;

    private ViopOrdersPresenterComponent(CoreModule coreModule, ViopOrdersModule viopOrdersModule2) {

        this.appComponent = coreModule;
        this.viopOrdersModule = viopOrdersModule2;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The session argument passed to provideTradeModels is the object returned by
     * RemoteSourceFactory for the core module.
     */
    private SelsaNoCollection createDefinitions() {
        return ProvideTradeModelsFactory.provideTradeModels(this.viopOrdersModule, RemoteSourceFactory.provideRemoteSource(this.appComponent));
    }

    /**
     * The user cache, trade definitions and session arguments are the event bus, data store and
     * remote source from the core module, in that order.
     */
    private Map<String, WatchlistLoader> createOrderCache() {
        return ProvideOrderCacheFactory.provideOrderCache(this.viopOrdersModule, EventBusFactory.provideEventBus(this.appComponent), DataStoreFactory.provideDataStore(this.appComponent), RemoteSourceFactory.provideRemoteSource(this.appComponent));
    }

    /**
     * The arguments follow the presenter constructor's order, and createDefinitions and
     * createOrderCache run anew on every call.
     */
    @Override
    public ViopOrdersPresenter get() {
        return new ViopOrdersPresenter(LoggerFactory.provideLogger(this.appComponent), ProvideLoggerFactory.provideLogger(this.viopOrdersModule), ProvideViewFactory.provideView(this.viopOrdersModule), EventBusFactory.provideEventBus(this.appComponent), createDefinitions(), createOrderCache(), ProvideListenerFactory.provideListener(this.viopOrdersModule));
    }

    public static final class Builder {
        private CoreModule appComponent;
        private ViopOrdersModule viopOrdersModule;

        private Builder() {
        }

        /**
         * Both setters reject null immediately with checkNotNull, while build reports a setter
         * that was never called.
         */
        public Builder appComponent(CoreModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public Builder viopOrdersModule(ViopOrdersModule viopOrdersModule) {
            Preconditions.checkNotNull(viopOrdersModule);
            this.viopOrdersModule = viopOrdersModule;
            return this;
        }

        /**
         * Throws IllegalStateException if either module is missing; ViopOrdersPresenter.create
         * sets both before calling this.
         */
        public PresenterProvider build() {
            Preconditions.checkBuilderRequirement(this.appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(this.viopOrdersModule, ViopOrdersModule.class);
            return new ViopOrdersPresenterComponent(this.appComponent, this.viopOrdersModule);
        }
    }
}
