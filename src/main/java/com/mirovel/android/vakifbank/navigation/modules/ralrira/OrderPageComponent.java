/*
 * Assembles a RalriRaModel for one symbol from three modules. The Builder collects a SymbolModule,
 * a RequestModule and a CoreModule, and build() requires the symbol and core modules but creates a
 * RequestModule when none was set. get() constructs the model from the symbol, a network client
 * and a new RecentSymbols, then passes it through attachModules, which injects registry, request
 * and core services before the model is returned. The three module fields are set once by the
 * constructor and read by every get() call.
 */
package com.mirovel.android.vakifbank.navigation.modules.ralrira;

import com.mirovel.android.vakifbank.model.configuration.ConfigurationFactory;

import app.http.request.RequestModule;
import app.http.request.RequestAccessor;
import app.http.request.RequestBuilderProvider;
import app.http.request.ErrorReporterProvider;
import app.http.request.ResponseParserProvider;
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
import app.logging.ServiceSetters;
import license.list.RecentSymbols;
import license.list.RecentSymbols_Factory;
import app.ralrira.request.SymbolFactory;
import app.ralrira.request.SymbolModule;
import dagger.internal.Preconditions;

/**
 * Builds a RalriRaModel for one symbol by wiring the symbol, request and core modules; each
 * get() call returns a new model.
 */
public final class OrderPageComponent implements OrderPageProvider {

  /**
   * Assigned only by the private constructor, which only build() calls, so none of the three is
   * null once a component exists.
   */
  private final SymbolModule symbolModule;
  private final RequestModule dataModule;
  private final CoreModule configuration;

  public static Builder createBuilder() {

    return new Builder();
  }

  private OrderPageComponent(
      SymbolModule symbolModule,
      RequestModule dataModule,
      CoreModule configuration) {

    this.symbolModule = symbolModule;
    this.configuration = configuration;

    this.dataModule = dataModule;
  }

  /**
   * Builds the RecentSymbols from the core module's network client and event bus; get() calls it
   * once for each model it creates.
   */
  private RecentSymbols createDataSource() {
    RecentSymbols recentSymbols =
        RecentSymbols_Factory.newInstance(
            NetworkClientFactory.provideNetworkClient(configuration),
            EventBusFactory.provideEventBus(configuration));
    return recentSymbols;
  }

  @Override
  public RalriRaModel get() {

    // The network client from the core module is passed as the LabelData argument of create(),
    // next to the symbol and the data source.
    RalriRaModel ralriRaModel =
        RalriRaModelFactory.create(
            SymbolFactory.provideSymbol(symbolModule),
            NetworkClientFactory.provideNetworkClient(configuration),
            createDataSource());
    // Injection runs only after construction, so code run by the RalriRaModel constructor cannot
    // see any of the injected services yet.
    ralriRaModel = attachModules(ralriRaModel);
    return ralriRaModel;
  }

  // Injects the request and core dependencies into the created model.
  private RalriRaModel attachModules(RalriRaModel instance) {
    // The registry comes from the core module through RequestAccessor; the request builder,
    // response parser and error reporter come from dataModule; every later call uses
    // ServiceSetters with services from the core module.
    RequestAccessor.inject(
        instance, RegistryFactory.provideRegistry(configuration));

    RequestAccessor.inject(
        instance, RequestBuilderProvider.provideRequestBuilder(dataModule));
    RequestAccessor.inject(
        instance, ResponseParserProvider.provideResponseParser(dataModule));
    RequestAccessor.inject(
        instance, ErrorReporterProvider.provideErrorReporter(dataModule));
    ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(configuration));

    ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(configuration));

    ServiceSetters.inject(instance, EventBusFactory.provideEventBus(configuration));
    ServiceSetters.inject(
        instance, RemoteSourceFactory.provideRemoteSource(configuration));
    ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(configuration));
    ServiceSetters.inject(
        instance, NetworkClientFactory.provideNetworkClient(configuration));

    ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(configuration));
    ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(configuration));
    ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(configuration));
    ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(configuration));
    ServiceSetters.inject(instance, SettingsFactory.provideSettings(configuration));
    return instance;
  }

  /**
   * Every setter rejects null with checkNotNull and returns the same builder, so calls can be
   * chained in any order before build().
   */
  public static final class Builder {

    private SymbolModule symbolModule;
    private RequestModule dataModule;
    private CoreModule configuration;

    private Builder() {
    }

    public Builder setSymbolModule(SymbolModule symbolModule) {
      this.symbolModule = Preconditions.checkNotNull(symbolModule);
      return this;
    }

    public Builder setDataModule(RequestModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder setConfiguration(CoreModule configuration) {
      this.configuration = Preconditions.checkNotNull(configuration);
      return this;
    }

    // The value is only null-checked, not stored.
    @Deprecated
    public Builder setLegacyConfiguration(
        ConfigurationFactory legacyConfiguration) {
      Preconditions.checkNotNull(legacyConfiguration);
      return this;
    }

    public OrderPageComponent build() {
      // checkBuilderRequirement throws IllegalStateException when setSymbolModule was never
      // called; setConfiguration is enforced the same way below.
      Preconditions.checkBuilderRequirement(symbolModule, SymbolModule.class);

      if (dataModule == null) {
        // The default is stored on the builder, so a second build() on the same builder reuses
        // this RequestModule instance.
        this.dataModule = new RequestModule();
      }

      Preconditions.checkBuilderRequirement(configuration, CoreModule.class);
      return new OrderPageComponent(symbolModule,
                                    dataModule,
                                    configuration);
    }
  }
}
