/*
 * Component that produces settlement requests. build checks that a CoreModule is present and
 * defaults the RequestModule. get creates each request through SettlementRequestFactory, then
 * injects the request plumbing and the app services before returning it. Each call to get yields a
 * new, fully injected SettlementRequest.
 */
package trade.settlement;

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

public final class SettlementRequestComponent implements SettlementRequestProvider {
  private final CoreModule app;
  private final RequestModule module;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Injection happens here rather than in the factory, so requests made by
   * SettlementRequestFactory alone carry none of these dependencies.
   */
  @Override
  public SettlementRequest get() {
    SettlementRequest request = SettlementRequestFactory.create();
    this.inject(request);
    return request;
  }

  private SettlementRequestComponent(CoreModule app, RequestModule module) {
    this.app = app;
    this.module = module;
  }

  /**
   * The registry and every ServiceSetters service come from the CoreModule. The request builder,
   * response parser and error reporter come from the RequestModule.
   */
  private SettlementRequest inject(SettlementRequest request) {
    RequestAccessor.inject(request, RegistryFactory.provideRegistry(this.app));
    RequestAccessor.inject(request, RequestBuilderProvider.provideRequestBuilder(this.module));
    RequestAccessor.inject(request, ResponseParserProvider.provideResponseParser(this.module));
    RequestAccessor.inject(request, ErrorReporterProvider.provideErrorReporter(this.module));
    ServiceSetters.inject(request, AuthServiceFactory.provideAuthService(this.app));
    ServiceSetters.inject(request, CacheStoreFactory.provideCacheStore(this.app));
    ServiceSetters.inject(request, EventBusFactory.provideEventBus(this.app));
    ServiceSetters.inject(request, RemoteSourceFactory.provideRemoteSource(this.app));
    ServiceSetters.inject(request, DataStoreFactory.provideDataStore(this.app));
    ServiceSetters.inject(request, NetworkClientFactory.provideNetworkClient(this.app));
    ServiceSetters.inject(request, TimeSourceFactory.provideTimeSource(this.app));
    ServiceSetters.inject(request, RequestManagerFactory.provideRequestManager(this.app));
    ServiceSetters.inject(request, AppInfoFactory.provideAppInfo(this.app));
    ServiceSetters.inject(request, DispatcherFactory.provideDispatcher(this.app));
    ServiceSetters.inject(request, SettingsFactory.provideSettings(this.app));
    return request;
  }

  /**
   * Only obtainable through builder(). The setters may be called in either order before build.
   */
  public static final class Builder {
    private CoreModule app;
    private RequestModule module;

    /**
     * checkNotNull rejects a null module at once, so the error shows up at the setter rather than
     * at build.
     */
    public SettlementRequestComponent.Builder setApp(CoreModule app) {
      Preconditions.checkNotNull(app);
      this.app = app;
      return this;
    }

    private Builder() {
    }

    public SettlementRequestComponent.Builder setModule(RequestModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    /**
     * A missing CoreModule fails here through checkBuilderRequirement, while a missing
     * RequestModule is replaced by a new default one.
     */
    public SettlementRequestProvider build() {
      Preconditions.checkBuilderRequirement(this.app, CoreModule.class);
      if (this.module == null) {
        this.module = new RequestModule();
      }

      return new SettlementRequestComponent(this.app, this.module);
    }
  }
}
