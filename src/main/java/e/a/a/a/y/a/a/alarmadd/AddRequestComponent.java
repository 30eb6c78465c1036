/*
 * Builds a ready AlarmAddRequest. The Builder collects a CoreModule and a RequestModule, and
 * build() turns them into this component, which serves as the request's Factory. Each get() makes
 * a bare request through AddRequestProvider and then injects fifteen values into it: four through
 * RequestAccessor (the registry and three request-module values) and eleven through ServiceSetters
 * from the core module. Both modules are fixed when the component is built and are reused by every
 * later get().
 */
package e.a.a.a.y.a.a.alarmadd;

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

public final class AddRequestComponent implements AlarmAddRequest.Factory {
  /**
   * Never null, because build() checks it; it supplies the registry and all eleven services.
   */
  private final CoreModule coreModule;

  /**
   * Either the module given to the builder or a default RequestModule that build() created.
   */
  private final RequestModule requestModule;

  /**
   * Takes the request module first and the core module second, so build() must pass them in that
   * order.
   */
  private AddRequestComponent(RequestModule requestModuleParam, CoreModule coreModuleParam) {
    this.coreModule = coreModuleParam;
    this.requestModule = requestModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AlarmAddRequest get() {
    // Each call makes a new object, so two get() calls give two separate requests backed by the
    // same modules.
    AlarmAddRequest instance = AddRequestProvider.create();

    // AddRequestProvider only runs the empty constructor, so the dependencies are set on the
    // request only in this step.
    injectMembers(instance);

    return instance;
  }

  // Hands the request and service dependencies to the new request.
  private AlarmAddRequest injectMembers(AlarmAddRequest instance) {
    // The registry comes from the core module; the next three values come from the request module,
    // and every ServiceSetters value after them comes from the core module.
    RequestAccessor.inject(
      instance, RegistryFactory.provideRegistry(coreModule));
    RequestAccessor.inject(
      instance, RequestBuilderProvider.provideRequestBuilder(requestModule));
    RequestAccessor.inject(
      instance, ResponseParserProvider.provideResponseParser(requestModule));
    RequestAccessor.inject(
      instance, ErrorReporterProvider.provideErrorReporter(requestModule));
    ServiceSetters.inject(
      instance, AuthServiceFactory.provideAuthService(coreModule));
    ServiceSetters.inject(
      instance, CacheStoreFactory.provideCacheStore(coreModule));
    ServiceSetters.inject(
      instance, EventBusFactory.provideEventBus(coreModule));
    ServiceSetters.inject(
      instance, RemoteSourceFactory.provideRemoteSource(coreModule));
    ServiceSetters.inject(
      instance, DataStoreFactory.provideDataStore(coreModule));
    ServiceSetters.inject(
      instance, NetworkClientFactory.provideNetworkClient(coreModule));
    ServiceSetters.inject(
      instance, TimeSourceFactory.provideTimeSource(coreModule));
    ServiceSetters.inject(
      instance, RequestManagerFactory.provideRequestManager(coreModule));
    ServiceSetters.inject(
      instance, AppInfoFactory.provideAppInfo(coreModule));
    ServiceSetters.inject(
      instance, DispatcherFactory.provideDispatcher(coreModule));
    ServiceSetters.inject(
      instance, SettingsFactory.provideSettings(coreModule));
    return instance;
  }

  /**
   * Both setters reject null through Preconditions.checkNotNull, so a module can be left unset but
   * cannot be set to null.
   */
  public static final class Builder {
    private CoreModule coreModule;

    private RequestModule requestModule;

    private Builder() {
    }

    public Builder setNetworkModule(RequestModule requestModule) {
      // Preconditions.checkNotNull is applied to the argument before it is stored.
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    /**
     * Required, because build() fails if this setter was never called.
     */
    public Builder setAppComponent(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * A missing request module is replaced by a new default one, while a missing core module makes
     * Preconditions.checkBuilderRequirement fail before the component is built.
     */
    public AlarmAddRequest.Factory build() {
      // An unset request module is not an error: a fresh default replaces it.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // Throws when setAppComponent was skipped, so no component is ever built without a core
      // module.
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      return new AddRequestComponent(requestModule, coreModule);
    }
  }
}
