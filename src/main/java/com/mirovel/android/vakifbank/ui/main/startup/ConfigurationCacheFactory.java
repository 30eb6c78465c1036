/*
 * Builds ConfigurationJsonParser instances and fills in their dependencies. Builder collects a
 * ConfigurationModule, a CoreModule and an optional RequestModule, and build() checks the two
 * required ones before returning this factory. Each get() call creates a new parser around the
 * VarantSettings supplied by the configuration module. injectMembers then sets four request-layer
 * services through RequestAccessor and the core services through ServiceSetters before the parser
 * is returned.
 */
package com.mirovel.android.vakifbank.ui.main.startup;

import com.mirovel.android.vakifbank.model.configuration.ConfigurationModule;
import com.mirovel.android.vakifbank.model.configuration.VarantSettingsProvider;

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

public final class ConfigurationCacheFactory implements ConfigurationParserProvider {
  private final ConfigurationModule configuration;

  private final CoreModule context;

  /**
   * Supplies the request builder, response parser and error reporter; it may be a default
   * RequestModule created by build().
   */
  private final RequestModule cache;

  private ConfigurationCacheFactory(
      RequestModule cache,
      CoreModule context,
      ConfigurationModule configuration) {
    this.configuration = configuration;
    this.context = context;
    this.cache = cache;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ConfigurationJsonParser get() {
    ConfigurationJsonParser instance =
        ConfigurationParserFactory.newInstance(VarantSettingsProvider.provideVarantSettings(configuration));
    return injectMembers(instance);
  }

  /**
   * Services are resolved anew from the modules on each call. The registry comes from the
   * CoreModule, while the request builder, response parser and error reporter come from the
   * RequestModule.
   */
  private ConfigurationJsonParser injectMembers(ConfigurationJsonParser instance) {
    RequestAccessor.inject(instance, RegistryFactory.provideRegistry(context));
    RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(cache));
    RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(cache));
    RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(cache));
    ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(context));
    ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(context));
    ServiceSetters.inject(instance, EventBusFactory.provideEventBus(context));
    ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(context));
    ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(context));
    ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(context));
    ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(context));
    ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(context));
    ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(context));
    ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(context));
    ServiceSetters.inject(instance, SettingsFactory.provideSettings(context));
    return instance;
  }

  public static final class Builder {
    private ConfigurationModule configuration;

    private CoreModule context;

    private RequestModule cache;

    private Builder() {
    }

    public Builder setConfiguration(ConfigurationModule configuration) {
      // A null argument fails here through checkNotNull rather than later in build().
      this.configuration = Preconditions.checkNotNull(configuration);
      return this;
    }

    public Builder setContext(CoreModule context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    public Builder setCache(RequestModule cache) {
      this.cache = Preconditions.checkNotNull(cache);
      return this;
    }

    public ConfigurationParserProvider build() {
      // The default applies only when setCache was never called, since setCache itself rejects
      // null; context and configuration have no default and fail the checks below if they were
      // never set.
      if (cache == null) {
        this.cache = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(context, CoreModule.class);
      Preconditions.checkBuilderRequirement(configuration, ConfigurationModule.class);
      return new ConfigurationCacheFactory(cache, context, configuration);
    }
  }
}
