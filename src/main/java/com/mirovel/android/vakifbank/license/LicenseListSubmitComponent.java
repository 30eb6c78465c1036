/*
 * Builds LicenseListSubmitRequest instances and fills them with their services. The Builder
 * collects a CoreModule and an optional RequestModule. get() makes a new request through
 * LicenseListSubmitRequestFactory, then injectLoginRequest hands it its dependencies. The
 * CoreModule supplies the registry and eleven ServiceSetters services, while the RequestModule
 * supplies the request builder, response parser and error reporter.
 */
package com.mirovel.android.vakifbank.license;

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

public final class LicenseListSubmitComponent implements LicenseListSubmitProvider {
  private final CoreModule application;

  /**
   * Supplies the request builder, response parser and error reporter to every request this
   * component injects.
   */
  private final RequestModule networkModule;

  private LicenseListSubmitComponent(CoreModule application, RequestModule networkModule) {
    this.application = application;
    this.networkModule = networkModule;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LicenseListSubmitRequest get() {
    // Each call returns a new request instance, so requests are not shared between callers.
    LicenseListSubmitRequest shareFilterService = LicenseListSubmitRequestFactory.create();
    return injectLoginRequest(shareFilterService
    );
  }

  /**
   * Injects into the given instance and returns that same instance. The RequestAccessor injections
   * run before the ServiceSetters ones.
   */
  private LicenseListSubmitRequest injectLoginRequest(
      LicenseListSubmitRequest instance) {
    RequestAccessor.inject(instance, RegistryFactory.provideRegistry(application));
    RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(networkModule));
    RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(networkModule));
    RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(networkModule));

    ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(application));
    ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(application));
    ServiceSetters.inject(instance, EventBusFactory.provideEventBus(application));
    ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(application));
    ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(application));
    ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(application));
    ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(application));
    ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(application));
    ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(application));
    ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(application));
    ServiceSetters.inject(instance, SettingsFactory.provideSettings(application));

    return instance;
  }

  /**
   * Both setters reject null with a NullPointerException, so a module can be left out but cannot
   * be set to null.
   */
  public static final class Builder {
    private CoreModule application;

    private RequestModule networkModule;

    private Builder() {
    }

    public Builder application(CoreModule application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public Builder networkModule(RequestModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Fails if application was never set. A missing networkModule is replaced by a new default
     * RequestModule, so only application is required.
     */
    public LicenseListSubmitProvider build() {
      Preconditions.checkBuilderRequirement(application, CoreModule.class);
      if (networkModule == null) {
        this.networkModule = new RequestModule();
      }
      return new LicenseListSubmitComponent(application, networkModule);
    }
  }
}
