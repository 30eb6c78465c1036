/*
 * Assembles ready-to-use SymbolBrokerRequest objects. The Builder takes a required CoreModule and
 * an optional RequestModule, creating a default RequestModule when none was set. Each get()
 * creates a fresh request through the factory and injects fifteen dependencies from the two
 * modules, following the same sequence as the date request provider.
 */
package app.broker.request;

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

import dagger.internal.Preconditions;

public final class SymbolBrokerRequestProvider implements SymbolBrokerRequest.Provider {
  /**
   * Both modules are set once at construction and shared by every request this provider creates.
   */
  private final CoreModule appComponent;

  private final RequestModule networkModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new instance is built and injected on every call; nothing is cached.
   */
  @Override
  public SymbolBrokerRequest get() {
    SymbolBrokerRequest instance = SymbolBrokerRequestFactory.create();
    inject(instance);
    return instance;
  }

  private SymbolBrokerRequestProvider(CoreModule appComponentParam,
      RequestModule networkModuleParam) {
    this.appComponent = appComponentParam;
    this.networkModule = networkModuleParam;

  }

  /**
   * RequestAccessor receives the registry from the core module plus the builder, parser and error
   * reporter from the request module. ServiceSetters then receives eleven services from the core
   * module.
   */
  private SymbolBrokerRequest inject(SymbolBrokerRequest instance) {
    RequestAccessor.inject(instance, RegistryFactory.provideRegistry(appComponent));
    RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(networkModule));
    RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(networkModule));
    RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(networkModule));
    ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(appComponent));
    ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(appComponent));
    ServiceSetters.inject(instance, EventBusFactory.provideEventBus(appComponent));
    ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(appComponent));
    ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(appComponent));
    ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(appComponent));
    ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(appComponent));
    ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(appComponent));
    ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(appComponent));
    ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(appComponent));
    ServiceSetters.inject(instance, SettingsFactory.provideSettings(appComponent));
    return instance;
  }

  /**
   * The provider constructor is private, so instances are obtained only through builder() and
   * build().
   */
  public static final class Builder {
    private CoreModule appComponent;

    private RequestModule networkModule;

    private Builder() {
    }

    public Builder setAppComponent(CoreModule appComponentParam) {
      // A null argument throws NullPointerException at once instead of surfacing at build().
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder setNetworkModule(RequestModule networkModuleParam) {
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    public SymbolBrokerRequest.Provider build() {
      // Throws IllegalStateException when no CoreModule was supplied, while a missing
      // RequestModule is replaced with a new default one.
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      if (networkModule == null) {
        this.networkModule = new RequestModule();
      }
	    return new SymbolBrokerRequestProvider(
	            appComponent,
	            networkModule
	    );
    }
  }
}
