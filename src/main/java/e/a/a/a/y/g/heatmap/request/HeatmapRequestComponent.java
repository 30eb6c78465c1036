/*
 * Builds HeatmapRequest instances and fills in their request and service dependencies. The Builder
 * needs the app-wide CoreModule and takes an optional RequestModule, creating a default one when
 * none is given. get constructs the request through HeatmapRequestFactory and then hands it to
 * injectHeatmapRequest. That method sets four request-level parts through RequestAccessor and
 * eleven service parts through ServiceSetters, each drawn from one of the two modules.
 */
package e.a.a.a.y.g.heatmap.request;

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

public final class HeatmapRequestComponent implements HeatmapRequestProvider {
  private final CoreModule appComponent;

  private final RequestModule module;

  private HeatmapRequestComponent(RequestModule moduleParam,
      CoreModule appComponentParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public HeatmapRequest get() {
    // The catalog argument comes from the time-source provision on the app module, and a new
    // request is made on every call.
    HeatmapRequest instance = HeatmapRequestFactory.provide(TimeSourceFactory.provideTimeSource(appComponent));
    return injectHeatmapRequest(instance);
  }

  /**
   * Returns the same instance it was given, after all fifteen calls have set their parts.
   */
  private HeatmapRequest injectHeatmapRequest(HeatmapRequest instance) {
    // Registry comes from the app module, while builder, parser and error reporter come from the
    // request module, whether default or supplied.
    RequestAccessor.inject(instance, RegistryFactory.provideRegistry(appComponent));
    RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(module));
    RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(module));
    RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(module));
    // Every service part here comes from the app module; the time-source provision is called again
    // here, apart from the constructor argument above.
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

    public Builder module(RequestModule moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public Builder appComponent(CoreModule appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public HeatmapRequestProvider build() {
      // A missing request module is replaced by a new default, but a missing app module makes
      // build fail.
      if (module == null) {
        this.module = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      return new HeatmapRequestComponent(module, appComponent);
    }
  }
}
