/*
 * Startup helper that extends AppInitializeHelper with one extra step. Whenever the base class
 * subscribes symbols, it also executes the VarantSymbolRequest on the same RequestScheduler that
 * was passed to the base class. Instances come from create, which wires ScreenPresenterFactory
 * with MirovelCore's module, a ParserBackedSource wrapping the given listener, and a new
 * VarantSymbolRequestModule.
 */
package com.mirovel.android.vakifbank.ui.main.startup;

import com.mirovel.android.vakifbank.model.configuration.VarantSymbolRequest;
import com.mirovel.android.vakifbank.model.configuration.VarantSymbolRequestModule;

import app.mirovel.core.MirovelCore;
import e.a.a.a.a0.screen.DeviceType;
import app.http.request.RequestScheduler;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;
import e.a.a.a.y.checkstatus.request.CheckStatusRequest;
import app.initialize.AppInitializeHelper;
import app.initialize.ConfigurationUpdater;
import app.initialize.NotificationHelper;
import app.initialize.NotificationListenerAdapter;
import app.settings.request.ConfigRequest;
import app.settings.request.SymbolListRequest;
import e.a.a.a.y.label.di.LabelPresenter;

public class ScreenPresenter extends AppInitializeHelper {

  private VarantSymbolRequest settings;
  /**
   * The scheduler is kept here as well as in the base class so that subscribeSymbols can issue the
   * extra request.
   */
  private RequestScheduler dataLoader;

  protected ScreenPresenter(AppInfo appInfo, LabelData labelData, UserCache remoteSource,
                            TradeSession eventBus,
                            RequestScheduler dataLoader,
                            ConfigRequest settingsStore,
                            CheckStatusRequest checkStatusRequest,
                            SymbolListRequest listRequest,
                            NotificationHelper notificationHelper,
                            DeviceType deviceType, NotificationListenerAdapter listener,
                            ConfigurationUpdater configurationUpdater, LabelPresenter parser,
                            VarantSymbolRequest settings) {
    // Every other collaborator goes only to the base class; this class keeps just the scheduler
    // and the varant request.
    super(appInfo, labelData, remoteSource, eventBus, dataLoader, settingsStore, checkStatusRequest, listRequest, notificationHelper, deviceType, listener, configurationUpdater, parser);
    this.dataLoader = dataLoader;
    this.settings = settings;
    // The symbol list gates startup on every instance (a failed load still counts as done).
    getStartupFlags().withSymbolList(true);
  }

  /**
   * Each call builds a new factory and a new presenter, so no instance is shared between calls.
   */
  public static ScreenPresenter create(NotificationListenerAdapter listener) {
    com.mirovel.android.vakifbank.ui.main.startup.ScreenPresenterFactory.Builder builder = ScreenPresenterFactory.builder();
    builder.setContext(MirovelCore.getModule());
    builder.setSource(ParserBackedSource.create(listener));
    builder.setSettings(new VarantSymbolRequestModule());
    com.mirovel.android.vakifbank.ui.main.startup.ScreenPresenterProvider providerImpl = builder.build();
    ScreenPresenter presenterImpl = providerImpl.get();

    return presenterImpl;
  }

  @Override
  protected void continueStartup() {
    super.continueStartup();
  }

  @Override
  protected void subscribeSymbols() {
    // The base subscription runs first, and then the varant symbol request is sent, on every call.
    super.subscribeSymbols();
    dataLoader.executeRequest(settings);
  }
}
