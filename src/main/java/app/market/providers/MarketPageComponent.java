/*
 * Builds MyPageRequest instances for the my-page screen. A builder collects a core module, a page
 * module and a request module, and build() fills in defaults. Each get() then creates a new
 * request and injects its helpers and services. The three modules are held for the component's
 * lifetime and read again on every get(), so each request is assembled from the same modules
 * through fresh factory calls.
 */
package app.market.providers;

import app.mirovel.core.AppInfoFactory;
import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CacheStoreFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.DispatcherFactory;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.RegistryFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.mirovel.core.RequestManagerFactory;
import app.mirovel.core.SettingsFactory;
import app.mirovel.core.TimeSourceFactory;
import app.http.request.ErrorReporterProvider;
import app.http.request.RequestAccessor;
import app.http.request.RequestBuilderProvider;
import app.http.request.RequestModule;
import app.http.request.ResponseParserProvider;
import app.logging.ServiceSetters;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;

public final class MarketPageComponent implements MyPageProvider {

    /**
     * Core module that every service factory below reads from; build() will not create the
     * component without it.
     */
    private final CoreModule context;
    private final PageModuleProvider pageModule;
    private final RequestModule helper;

    /**
     * Returns an empty builder; setContext must be called before build() succeeds.
     */
    public static MarketPageBuilder builder() {
        return new MarketPageBuilder();
    }

    /**
     * Builds the request's symbol model from the page module and the core module's event bus; it
     * runs once per get().
     */
    private SymbolDataCollection createModel() {
        return MarketPageModelProvider.provideMarketAndMyPageModel(pageModule, EventBusFactory.provideEventBus(context));
    }

    @Override
    public MyPageRequest get() {
        // Constructor inputs come from the core module (event bus and network client), from
        // createModel() and from the page module.
        MyPageRequest instance = MyPageRequestFactory
                .create(
                        EventBusFactory.provideEventBus(context),
                        NetworkClientFactory.provideNetworkClient(context),
                        createModel(),
                        PageModelProvider.provideModel(
                                pageModule
                        ));

        // Injection happens after construction, so the request's constructor cannot rely on any
        // injected service.
        injectMembers(instance);
        return instance;
    }

    private MarketPageComponent(PageModuleProvider pageModuleProvider,
                                CoreModule context,
                                RequestModule helper) {
        this.context = context;
        this.pageModule = pageModuleProvider;
        this.helper = helper;

    }

    /**
     * Sets dependencies in two groups: first the registry and the request module's builder, parser
     * and error reporter through RequestAccessor, then the core module's services through
     * ServiceSetters. Each call asks the factories again instead of reusing values from an earlier
     * get().
     */
    private MyPageRequest injectMembers(MyPageRequest instance) {
        RequestAccessor.inject(
                instance,
                RegistryFactory.provideRegistry(context)
        );
        RequestAccessor.inject(
                instance,
                RequestBuilderProvider.provideRequestBuilder(
                        helper)
        );
        RequestAccessor.inject(
                instance,
                ResponseParserProvider.provideResponseParser(
                        helper)
        );
        RequestAccessor.inject(
                instance,
                ErrorReporterProvider.provideErrorReporter(
                        helper)
        );
        ServiceSetters.inject(
                instance,
                AuthServiceFactory.provideAuthService(context)
        );
        ServiceSetters.inject(
                instance,
                CacheStoreFactory.provideCacheStore(context)
        );
        ServiceSetters.inject(
                instance,
                EventBusFactory.provideEventBus(context)
        );
        ServiceSetters.inject(
                instance,
                RemoteSourceFactory.provideRemoteSource(context)
        );
        ServiceSetters.inject(
                instance,
                DataStoreFactory.provideDataStore(context)
        );
        ServiceSetters.inject(
                instance,
                NetworkClientFactory.provideNetworkClient(context)
        );
        ServiceSetters.inject(
                instance,
                TimeSourceFactory.provideTimeSource(context)
        );
        ServiceSetters.inject(
                instance,
                RequestManagerFactory.provideRequestManager(context)
        );
        ServiceSetters.inject(
                instance,
                AppInfoFactory.provideAppInfo(context)
        );
        ServiceSetters.inject(
                instance,
                DispatcherFactory.provideDispatcher(context)
        );
        ServiceSetters.inject(
                instance,
                SettingsFactory.provideSettings(context)
        );
        return instance;
    }

    /**
     * Collects the modules. Each setter rejects null through checkNotNull, so a module that was
     * never set stays null until build() decides what to do with it.
     */
    public static final class MarketPageBuilder {
        private PageModuleProvider pageModuleProvider;
        private CoreModule context;
        private RequestModule helper;

        private MarketPageBuilder() {
        }

        public MarketPageBuilder setPageModule(PageModuleProvider provider) {
            dagger.internal.Preconditions.checkNotNull(provider);
            this.pageModuleProvider = provider;
            return this;
        }

        public MarketPageBuilder setContext(CoreModule coreModule) {
            dagger.internal.Preconditions.checkNotNull(coreModule);
            this.context = coreModule;
            return this;
        }

        public MarketPageBuilder setHelper(RequestModule requestModule) {
            dagger.internal.Preconditions.checkNotNull(requestModule);
            this.helper = requestModule;
            return this;
        }

        public MyPageProvider build() {
            // A missing page module is replaced with a new default one instead of failing.
            if (pageModuleProvider == null) {
                this.pageModuleProvider = new PageModuleProvider();
            }
            // The core module has no default; if setContext was never called, this throws
            // IllegalStateException.
            dagger.internal.Preconditions.checkBuilderRequirement(context, CoreModule.class);
            // A missing request module is likewise replaced with a new RequestModule.
            if (helper == null) {
                this.helper = new RequestModule();
            }
            return new MarketPageComponent(
                    pageModuleProvider,
                    context,
                    helper);
        }
    }
}
