/*
 * Builds LanviNoRequest objects and fills in their services. The component keeps one CoreModule
 * and one RequestModule, both set through its Builder. Each get() makes a fresh request with the
 * package factory and passes it to inject. inject takes the registry and the core services from
 * the CoreModule, and the request builder, response parser and error reporter from the
 * RequestModule. build() must be given a CoreModule, while a missing RequestModule is replaced by
 * a new default one.
 */
package lanvino;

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

/**
 * Component that builds LanviNoRequest instances and injects their services from a
 * CoreModule and a RequestModule.
 */
public final class DaggerLanviNoComponent implements LanviNoComponent {
  private final CoreModule appComponent;

  private final RequestModule module;

  private DaggerLanviNoComponent(RequestModule module, CoreModule appComponent) {
    this.appComponent = appComponent;
    this.module = module;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LanviNoRequest get() {
    // A new request is made on every call and none is kept here, so the caller owns the returned
    // object.
    LanviNoRequest instance = LanviNoRequest_Factory.newInstance();
    inject(instance);
    return instance;
  }

  private LanviNoRequest inject(LanviNoRequest instance) {
    // The four RequestAccessor calls run first and hand over the request plumbing, and the
    // ServiceSetters calls after them supply the shared core services. Every value comes from a
    // static provider called with one of the two stored modules.
    RequestAccessor.inject(instance, RegistryFactory.provideRegistry(appComponent));
    RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(module));
    RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(module));
    RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(module));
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

  public static final class Builder {
    private RequestModule module;

    private CoreModule appComponent;

    private Builder() {
    }

    public Builder setModule(RequestModule module) {
      // A null argument throws at once, so this setter never stores null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LanviNoComponent build() {
      // With no module set, build() falls back to a freshly made RequestModule. The CoreModule has
      // no such default, and checkBuilderRequirement throws if it was never set.
      if (module == null) {
        this.module = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      return new DaggerLanviNoComponent(module, appComponent);
    }
  }
}
