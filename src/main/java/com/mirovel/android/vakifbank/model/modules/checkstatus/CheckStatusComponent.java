/*
 * Wires up check-status requests. The Builder takes a required CoreModule and an optional
 * RequestModule, creating a new RequestModule when none is set, and build returns the component as
 * a CheckStatusProvider. Each get call creates a fresh CheckStatusRequest from the core module's
 * account manager. injectCheckStatusRequest then hands that request the registry and a set of
 * services from the core module, plus the request builder, response parser and error reporter from
 * the request module. Both modules are kept for the component's life and read again on every get.
 */
package com.mirovel.android.vakifbank.model.modules.checkstatus;

import app.mirovel.core.AccountManagerFactory;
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

public final class CheckStatusComponent implements CheckStatusProvider {
  /**
   * Source of the account manager, the registry and every ServiceSetters value; build rejects a
   * missing one, so it is set once the component exists.
   */
  private final CoreModule appComponent;

  /**
   * Source of the request builder, response parser and error reporter; a default RequestModule
   * when the builder was given none.
   */
  private final RequestModule module;

  private CheckStatusComponent(CoreModule appComponentParam, RequestModule moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CheckStatusRequest get() {
    // A new request is created on every call, so callers do not share request instances between
    // calls.
    return injectCheckStatusRequest(CheckStatusRequestFactory.newInstance(AccountManagerFactory.provideAccountManager(appComponent)));
  }

  /**
   * Fills the request through RequestAccessor for the request-handling values and through
   * ServiceSetters for the services, then returns the same instance so get can return it directly.
   */
  private CheckStatusRequest injectCheckStatusRequest(CheckStatusRequest instance) {
    RequestAccessor.inject(instance, RegistryFactory.provideRegistry(this.appComponent));
    RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(this.module));
    RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(this.module));
    RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(this.module));
    ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(this.appComponent));
    ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(this.appComponent));
    ServiceSetters.inject(instance, EventBusFactory.provideEventBus(this.appComponent));
    ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(this.appComponent));
    ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(this.appComponent));
    ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(this.appComponent));
    ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(this.appComponent));
    ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(this.appComponent));
    ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(this.appComponent));
    ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(this.appComponent));
    ServiceSetters.inject(instance, SettingsFactory.provideSettings(this.appComponent));
    return instance;
  }

  public static final class Builder {
    private CoreModule appComponent;

    private RequestModule module;

    private Builder() {
    }

    /**
     * checkNotNull rejects null here, so a missing core module can only come from never calling
     * this setter, which build reports.
     */
    public Builder setAppComponent(CoreModule appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * A null module is rejected here as well; leaving the module unset is the way to get the
     * default.
     */
    public Builder setModule(RequestModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public CheckStatusProvider build() {
      // the app component is required
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      // The default module is created at build time, so each builder without a module yields its
      // own RequestModule.
      if (module == null) {
        this.module = new RequestModule();
      }
      return new CheckStatusComponent(appComponent, module);
    }
  }
}
