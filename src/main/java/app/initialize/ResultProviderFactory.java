/*
 * Gathers the app-wide services of a core module into one AppComponentDependencies object. The
 * builder rejects a null module at once and build throws IllegalStateException if none was set.
 * Each get constructs a new bundle by asking each static factory for its value, and adds the
 * module's debuggable and initialized flags as read at that moment.
 */
package app.initialize;

import app.mirovel.core.AppInfoFactory;
import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CacheStoreFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.DispatcherFactory;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.mirovel.core.SettingsFactory;
import app.mirovel.core.TimeSourceFactory;
import app.mirovel.core.UrlModeFactory;
import dagger.internal.Preconditions;

public final class ResultProviderFactory implements ResultProvider {
  private final CoreModule appComponent;

  private ResultProviderFactory(CoreModule appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AppComponentDependencies get() {
    // Thirteen positional arguments; their order must match the AppComponentDependencies
    // constructor exactly, since several share no type that would catch a swap.
    return new AppComponentDependencies(
        NetworkClientFactory.provideNetworkClient(appComponent),
        AuthServiceFactory.provideAuthService(appComponent),
        DataStoreFactory.provideDataStore(appComponent),
        RemoteSourceFactory.provideRemoteSource(appComponent),
        CacheStoreFactory.provideCacheStore(appComponent),
        EventBusFactory.provideEventBus(appComponent),
        AppInfoFactory.provideAppInfo(appComponent),
        DispatcherFactory.provideDispatcher(appComponent),
        TimeSourceFactory.provideTimeSource(appComponent),
        UrlModeFactory.provideUrlMode(appComponent),
        SettingsFactory.provideSettings(appComponent),
        appComponent.isDebuggable(),
        appComponent.isInitialized());
  }

  public static final class Builder {
    private CoreModule appComponent;

    private Builder() {}

    public Builder appComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ResultProvider build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      return new ResultProviderFactory(appComponent);
    }
  }
}
