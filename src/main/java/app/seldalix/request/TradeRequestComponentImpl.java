package app.seldalix.request;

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
import f.a.Preconditions;

/**
 * Creates TradeRequest instances and injects every service the request base classes read.
 */
public final class TradeRequestComponentImpl implements TradeRequestProvider {
  private final CoreModule appComponent;

  private final RequestModule module;

  @Override
  public TradeRequest createTradeRequest() {
    TradeRequest instance = TradeRequestFactory.createTradeRequest();
    return injectTradeRequest(instance);
  }

  public static final class Builder {
    private CoreModule appComponent;

    private RequestModule module;

    private Builder() {
    }

    public Builder setAppComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(RequestModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * appComponent is required; a missing RequestModule falls back to a default one.
     */
    public TradeRequestProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      if (this.module == null) {
        this.module = new RequestModule();
      }
      return new TradeRequestComponentImpl(appComponent, module);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  private TradeRequestComponentImpl(CoreModule appComponentParam, RequestModule moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;

  }

  /**
   * Keep this injection list identical to the depth request's, since both share the same base
   * classes.
   */
  private TradeRequest injectTradeRequest(TradeRequest instance) {
    RequestAccessor.setClientFactory(instance, RegistryFactory.provideRegistry(appComponent));
    RequestAccessor.setDecoder(instance, RequestBuilderProvider.provideRequestBuilder(module));
    RequestAccessor.setResponseParser(instance, ResponseParserProvider.provideResponseParser(module));
    RequestAccessor.setErrorReporter(instance, ErrorReporterProvider.provideErrorReporter(module));
    ServiceSetters.setUserInfo(instance, AuthServiceFactory.provideAuthService(appComponent));
    ServiceSetters.setCache(instance, CacheStoreFactory.provideCacheStore(appComponent));
    ServiceSetters.setNotifications(instance, EventBusFactory.provideEventBus(appComponent));
    ServiceSetters.setStats(instance, RemoteSourceFactory.provideRemoteSource(appComponent));
    ServiceSetters.setStorage(instance, DataStoreFactory.provideDataStore(appComponent));
    ServiceSetters.setNetwork(instance, NetworkClientFactory.provideNetworkClient(appComponent));
    ServiceSetters.setSensors(instance, TimeSourceFactory.provideTimeSource(appComponent));
    ServiceSetters.setAds(instance, RequestManagerFactory.provideRequestManager(appComponent));
    ServiceSetters.setAppInfo(instance, AppInfoFactory.provideAppInfo(appComponent));
    ServiceSetters.setDispatcher(instance, DispatcherFactory.provideDispatcher(appComponent));
    ServiceSetters.setSettings(instance, SettingsFactory.provideSettings(appComponent));
    return instance;
  }
}
