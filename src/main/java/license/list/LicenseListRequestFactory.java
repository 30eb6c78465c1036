/*
 * Builds LicenseListRequest objects and fills in their service dependencies. The builder needs a
 * CoreModule and may take a RequestModule. get creates a bare request through
 * LicenseListRequest_Factory, then injectRequest sets four collaborators through RequestAccessor
 * and eleven from the CoreModule through ServiceSetters. Of the four, one is a registry from the
 * CoreModule and three come from the RequestModule. Every call to get returns a new, fully
 * injected request.
 */
package license.list;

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

final class LicenseListRequestFactory implements LicenseListRequest.LicenseListRequestProvider {
  private final CoreModule component;
  private final RequestModule requestModule;

  private LicenseListRequestFactory(CoreModule component, RequestModule requestModule) {
    this.component = component;
    this.requestModule = requestModule;
  }

  public static LicenseListRequestFactoryBuilder newBuilder() {
    return new LicenseListRequestFactoryBuilder();
  }

  @Override
  public LicenseListRequest get() {
    LicenseListRequest instance = LicenseListRequest_Factory.newInstance();
    // Injection happens before the request is returned, so callers never receive an instance
    // without its services.
    injectRequest(instance);
    return instance;
  }

  /**
   * Returns the same instance it was given, after setting each service on it.
   */
  private LicenseListRequest injectRequest(LicenseListRequest instance) {
    // The registry is the only RequestAccessor dependency taken from the CoreModule. The other
    // three come from requestModule.
    RequestAccessor.inject(instance, RegistryFactory.provideRegistry(component));
    RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(requestModule));
    RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(requestModule));
    RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(requestModule));
    ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(component));
    ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(component));
    ServiceSetters.inject(instance, EventBusFactory.provideEventBus(component));
    ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(component));
    ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(component));
    ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(component));
    ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(component));
    ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(component));
    ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(component));
    ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(component));
    ServiceSetters.inject(instance, SettingsFactory.provideSettings(component));
    return instance;
  }

  static final class LicenseListRequestFactoryBuilder {
    private CoreModule component;

    private RequestModule requestModule;

    private LicenseListRequestFactoryBuilder() {
    }

    /**
     * Required: build throws if this was never called.
     */
    public LicenseListRequestFactoryBuilder setComponent(CoreModule component) {
      Preconditions.checkNotNull(component);
      this.component = component;
      return this;
    }

    /**
     * Optional, unlike setComponent, but a null argument is still rejected at once.
     */
    public LicenseListRequestFactoryBuilder setRequestModule(RequestModule requestModule) {
      Preconditions.checkNotNull(requestModule);
      this.requestModule = requestModule;
      return this;
    }

    /**
     * Only the CoreModule is required. When setRequestModule was never called, a default
     * RequestModule is created here, so requests built with and without it differ only in that
     * module.
     */
    public LicenseListRequest.LicenseListRequestProvider build() {
      Preconditions.checkBuilderRequirement(component, CoreModule.class);
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new LicenseListRequestFactory(component, requestModule);
    }
  }
}
