/*
 * Builds ScreenPresenter instances from three modules: a CoreModule for core services, an
 * AppModule for startup collaborators, and a VarantSymbolRequestModule for the extra varant
 * request. Builder requires the first two and defaults the third. get() resolves every dependency
 * anew and constructs a new presenter on each call.
 */
package com.mirovel.android.vakifbank.ui.main.startup;

import com.mirovel.android.vakifbank.model.configuration.VarantSymbolRequestModule;
import com.mirovel.android.vakifbank.model.configuration.VarantSymbolRequestProvider;

import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.initialize.AppModule;
import app.initialize.ProvideChartStoreFactory;
import app.initialize.ProvideDataLoaderFactory;
import app.initialize.ProvideDeviceTypeFactory;
import app.initialize.ProvideLabelHelperFactory;
import app.initialize.ProvideNotificationHelperFactory;
import app.initialize.ProvidePageLoaderFactory;
import app.initialize.ProvideSettingsStoreFactory;
import app.initialize.ProvideSymbolListRequestFactory;

import dagger.internal.Preconditions;

public final class ScreenPresenterFactory implements ScreenPresenterProvider {
  private final VarantSymbolRequestModule settings;

  private final CoreModule context;

  /**
   * In ScreenPresenter.create this is a ParserBackedSource wrapping the caller's notification
   * listener.
   */
  private final AppModule app;

  private ScreenPresenterFactory(
      CoreModule context,
      AppModule app,
      VarantSymbolRequestModule settings) {
    this.settings = settings;
    this.context = context;
    this.app = app;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ScreenPresenter get() {
    // Arguments bind to the ScreenPresenter constructor by position, not by name. For example, the
    // RequestScheduler used by subscribeSymbols comes from LoggerFactory.provideLogger, and the
    // UserCache comes from EventBusFactory.provideEventBus, so any change here must keep the
    // constructor's order.
    return new ScreenPresenter(AuthServiceFactory.provideAuthService(context), NetworkClientFactory.provideNetworkClient(context), EventBusFactory.provideEventBus(context), RemoteSourceFactory.provideRemoteSource(context), LoggerFactory.provideLogger(context), ProvideSettingsStoreFactory.provide(app), ProvideChartStoreFactory.provide(app), ProvideSymbolListRequestFactory.provide(app), ProvideNotificationHelperFactory.provide(app), ProvideDeviceTypeFactory.provide(app), ProvidePageLoaderFactory.provide(app), ProvideDataLoaderFactory.provide(app), ProvideLabelHelperFactory.provide(app), VarantSymbolRequestProvider.provideRequest(settings));
  }

  public static final class Builder {
    private VarantSymbolRequestModule settings;

    private CoreModule context;

    private AppModule app;

    private Builder() {
    }

    public Builder setSettings(VarantSymbolRequestModule settings) {
      // checkNotNull makes a null module fail at this call rather than in build().
      this.settings = Preconditions.checkNotNull(settings);
      return this;
    }

    public Builder setContext(CoreModule context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    public Builder setSource(AppModule app) {
      this.app = Preconditions.checkNotNull(app);
      return this;
    }

    /**
     * context and app must have been set, or these checks throw. settings falls back to a new
     * VarantSymbolRequestModule, which happens only when setSettings was never called, because
     * that setter rejects null.
     */
    public ScreenPresenterProvider build() {
      Preconditions.checkBuilderRequirement(context, CoreModule.class);
      Preconditions.checkBuilderRequirement(app, AppModule.class);
      if (settings == null) {
        this.settings = new VarantSymbolRequestModule();
      }
      return new ScreenPresenterFactory(context, app, settings);
    }
  }
}
