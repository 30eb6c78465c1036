/*
 * Builds a presenter from a CoreModule and a DailyOrderModule. Its get() wires the collaborators
 * by calling the static factory methods directly on the two stored modules. No instance is cached:
 * each get() call makes a new presenter with freshly created collaborators. Instances come only
 * from Builder.build, which refuses to run unless both modules were set.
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

public final class ViopOrdersComponent implements PresenterProvider2 {
    private final CoreModule appComponent;
    private final DailyOrderModule dailyOrderModule;

    private ViopOrdersComponent(CoreModule coreModule, DailyOrderModule dailyOrderModule2) {

        this.appComponent = coreModule;
        this.dailyOrderModule = dailyOrderModule2;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Trade model collection for the presenter, with the remote source taken from the core module
     * as its second argument.
     */
    private SelsaNoCollection createTradeModel() {
        return TradeModelFactory.provideTradeModel(this.dailyOrderModule, RemoteSourceFactory.provideRemoteSource(this.appComponent));
    }

    /**
     * Loader map built from the daily order module plus three objects obtained from the core
     * module.
     */
    private Map<String, WatchlistLoader> createProviders() {
        return ProvidersFactory.provideProviders(this.dailyOrderModule, EventBusFactory.provideEventBus(this.appComponent), DataStoreFactory.provideDataStore(this.appComponent), RemoteSourceFactory.provideRemoteSource(this.appComponent));
    }

    /**
     * The arguments follow the presenter constructor's parameter order, so reordering them here
     * would hand the wrong collaborator to each slot.
     */
    @Override
    public DailyOrderPresenter get() {
        return new DailyOrderPresenter(LoggerFactory.provideLogger(this.appComponent), RequestFactory.provideRequest(this.dailyOrderModule), ViewFactory.provideView(this.dailyOrderModule), EventBusFactory.provideEventBus(this.appComponent), createTradeModel(), createProviders(), ProvideOrderFactory.provideOrder(this.dailyOrderModule));
    }

    public static final class Builder {
        private CoreModule appComponent;
        private DailyOrderModule dailyOrderModule;

        private Builder() {
        }

        public Builder appComponent(CoreModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public Builder dailyOrderModule(DailyOrderModule dailyOrderModule) {
            Preconditions.checkNotNull(dailyOrderModule);
            this.dailyOrderModule = dailyOrderModule;
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException when a module was never set, so a
         * half-built component fails here rather than at get().
         */
        public PresenterProvider2 build() {
            Preconditions.checkBuilderRequirement(this.appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(this.dailyOrderModule, DailyOrderModule.class);
            return new ViopOrdersComponent(this.appComponent, this.dailyOrderModule);
        }
    }
}
