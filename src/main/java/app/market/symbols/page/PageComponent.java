/*
 * Assembles a PagePresenter from a CoreModule and a PageModule. The Builder requires both, and
 * build fails if either was not set. Each get call constructs a new presenter and calls the static
 * factory and proxy methods anew for every argument, so each presenter gets a new RefreshSettings
 * and whatever the module's other create methods return; nothing is cached between calls.
 */
package app.market.symbols.page;

import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.EventBusFactory;
import app.settings.request.WatchlistLoader;

import dagger.internal.Preconditions;

public final class PageComponent implements PresenterProvider {
    private final CoreModule appComponent;
    private final PageModule pageModule;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the loader through ModelProvider's proxy, feeding it values from the CoreModule
     * factories instead of injected providers.
     */
    private WatchlistLoader createModel() {
        return ModelProvider.proxyCreateModel(pageModule, EventBusFactory.provideEventBus(appComponent),
                NetworkClientFactory.provideNetworkClient(appComponent), DataStoreFactory.provideDataStore(appComponent),
                AuthServiceFactory.provideAuthService(appComponent));
    }

    @Override
    public PagePresenter get() {
        // The argument order must match the PagePresenter constructor; pageModule.getId() fills
        // its size parameter.
        return new PagePresenter(AuthServiceFactory.provideAuthService(appComponent),
                LifecycleOwnerProvider.proxyGetLifecycleOwner(pageModule), KeyProvider.proxyGetKey(pageModule),
                EventBusFactory.provideEventBus(appComponent), NetworkClientFactory.provideNetworkClient(appComponent),
                LoggerFactory.provideLogger(appComponent), CacheProvider.proxyCreateCache(pageModule),
                createModel(), pageModule.getListener(), pageModule.getId(),
                SignalProvider.proxyCreateSignals(pageModule), SettingsProvider.proxyCreateSettings(pageModule));
    }

    private PageComponent(PageModule pageModule, CoreModule appComponent) {
        this.appComponent = appComponent;
        this.pageModule = pageModule;
    }

    public static final class Builder {
        private PageModule pageModule;
        private CoreModule appComponent;

        private Builder() {
        }

        /**
         * Setters reject null at once with checkNotNull; calling one again replaces the earlier
         * value.
         */
        public Builder setAppComponent(CoreModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public Builder setPageModule(PageModule pageModule) {
            Preconditions.checkNotNull(pageModule);
            this.pageModule = pageModule;
            return this;
        }

        public PresenterProvider build() {
            // Throws when either required part was never set, so a component never holds a null
            // module.
            Preconditions.checkBuilderRequirement(pageModule, PageModule.class);
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            return new PageComponent(pageModule, appComponent);
        }
    }
}
