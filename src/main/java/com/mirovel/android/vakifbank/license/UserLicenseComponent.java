/*
 * Builds TradeUserLicenseRequest instances with their services already set. Callers configure the
 * Builder with a CoreModule and, optionally, a RequestModule, then call get(). get() creates a
 * request through TradeUserLicenseRequestFactory and passes it to injectLoginRequest. The
 * CoreModule supplies the registry and eleven ServiceSetters services; the RequestModule supplies
 * the request builder, response parser and error reporter. Each get() call builds and injects a
 * separate request.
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

public final class UserLicenseComponent implements TradeUserLicenseRequestProvider {
  /**
   * Source of the registry and of all the ServiceSetters services; build() refuses to run while it
   * is null.
   */
  private final CoreModule application;

  /**
   * Source of the request builder, response parser and error reporter; defaults to a new
   * RequestModule.
   */
  private final RequestModule networkModule;

  private UserLicenseComponent(CoreModule application, RequestModule networkModule) {
    this.application = application;
    this.networkModule = networkModule;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public TradeUserLicenseRequest get() {
    TradeUserLicenseRequest shareFilterService = TradeUserLicenseRequestFactory.create();
    return injectLoginRequest(shareFilterService
    );
  }

  /**
   * Sets every dependency on the instance it is given and returns that instance. The
   * RequestAccessor injections run first, as in the license submit component.
   */
  private TradeUserLicenseRequest injectLoginRequest(
      TradeUserLicenseRequest instance) {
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

  public static final class Builder {
    private CoreModule application;

    private RequestModule networkModule;

    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException instead of clearing the field.
     */
    public Builder application(CoreModule application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Optional: passing null throws, but leaving it unset lets build() supply a default.
     */
    public Builder networkModule(RequestModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Throws when application was never set. A builder given only a RequestModule fails here,
     * while one given only a CoreModule succeeds with a fresh RequestModule.
     */
    public TradeUserLicenseRequestProvider build() {
      Preconditions.checkBuilderRequirement(application, CoreModule.class);
      if (networkModule == null) {
        this.networkModule = new RequestModule();
      }
      return new UserLicenseComponent(application, networkModule);
    }
  }
}
