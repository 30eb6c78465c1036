/*
 * Drives app startup as a chain of requests and callbacks whose results decide which page the
 * navigator shows. startServices logs the device session out and sends the configuration request;
 * its handler either shows an update notice or falls back to the status check request, whose
 * completion starts the loading steps in initSteps. Each step records completion in requestMap
 * under a fixed key, and every step callback, on success or error, marks its key and calls
 * finishIfAllLoaded. Once every key is true, continueStartup runs and picks a notice dialog,
 * landing page or start page from the AppNotice in languageDb. Page changes go through runAsync
 * from AsyncBase.
 */
package app.initialize;

import app.http.request.ErrorCode;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.logging.AsyncBase;
import app.logging.LogFacade;
import app.settings.request.ConfigRequest;
import app.settings.request.ConfigResultHandler;
import app.settings.request.SymbolListCallback;
import app.settings.request.SymbolListRequest;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;
import com.mirovel.android.core.configuration.model.AppNotice;
import com.mirovel.android.core.configuration.model.SymbolGroup2;
import com.mirovel.android.core.configuration.model.SymbolWatchlist;
import com.mirovel.android.core.configuration.model.UpdateNotice;
import com.mirovel.android.core.utilities.model.NameValue;
import e.a.a.a.a0.screen.DeviceType;
import e.a.a.a.y.checkstatus.request.CheckStatusCallback;
import e.a.a.a.y.checkstatus.request.CheckStatusRequest;
import e.a.a.a.y.label.di.LabelPresenter;
import e.a.a.a.y.label.di.LabelView;

import java.util.HashMap;
import java.util.Map;

public class AppInitializeHelper extends AsyncBase {
    protected AppInfo session;
    protected TradeSession device;
    protected RequestScheduler eventBus;
    /**
     * Receives the configuration request's outcome; it is registered on settingsRegistrar in the
     * constructor.
     */
    private ConfigResultHandler configCallback = new ConfigResultHandler() {
        // Called when the settings request starts.
        @Override
        public void onSuccess() {
            runAsync(() -> pageNavigator.onCancel());
        }

        @Override
        public void handle(UpdateNotice updateNotice) {
            // The notice is shown only when shouldShow accepts the current version code and the
            // stored force-update record; the new record is saved first, then the notice opens and
            // startup goes no further in this class. A null notice or a refusal continues with the
            // status check.
            if (updateNotice != null && updateNotice.shouldShow(session.getAppVersionCode(),userData.getForceUpdateCache())) {
                userData.setForceUpdateCache(updateNotice.createRecord());
                openWithConfig(updateNotice);
            } else {
                fallbackStartup();
            }
        }

        @Override
        public void onError(final ResponseInfo responseInfo) {
            runAsync(() -> pageNavigator.onConfigurationFailed(responseInfo));
        }
    };
    protected ConfigRequest settingsRegistrar;

    /**
     * Handles the status check request; onChartComplete starts the loading steps through
     * onTimeout.
     */
    private CheckStatusCallback checkStatusCallback = new CheckStatusCallback() {
        @Override
        public void onStart() {
            runAsync(() -> pageNavigator.onDone());
        }

        @Override
        public void onChartComplete(long delay) {
            onTimeout();
        }

        @Override
        public void onResponse(final ResponseInfo responseInfo) {
            runAsync(() -> pageNavigator.onRequestFailed(responseInfo));
        }
    };
    protected CheckStatusRequest chartRegistrar;
    private SymbolListCallback symbolListCallback = new SymbolListCallback() {
        @Override
        public void onSuccess() {
            requestMap.put("SYMBOL_LIST", true);
            LogFacade.info("AppInitializeHelper", "symbolListRequestCallback onMultiChartComplete");
            finishIfAllLoaded();
            // Runs after finishIfAllLoaded, so when this was the last pending step,
            // continueStartup and its page change are triggered before the loader starts.
            dataLoader.run();
        }

        @Override
        public void onError(final ResponseInfo responseInfo) {
            // An error counts as finished, so a failed symbol list never holds startup back.
            requestMap.put("SYMBOL_LIST", true);
            LogFacade.info("AppInitializeHelper", "symbolListRequestCallback onError");
            finishIfAllLoaded();
        }
    };
    protected SymbolListRequest symbolListRequest;
    /**
     * Marks NOTIFICATION done once the helper reports back after loadNotifications hands it the
     * stored FCM token.
     */
    private TokenCallback notificationCallback = () -> {
        this.requestMap.put("NOTIFICATION", true);
        LogFacade.info("AppInitializeHelper", "NotificationHelperCallback onMultiChartComplete");
        finishIfAllLoaded();
    };
    protected NotificationHelper notificationHelper;
    protected StartupFlags startupFlags;
    protected boolean initialized = false;

    protected NotificationListenerAdapter pageNavigator;
    /**
     * Both the error and the success path mark LABELS done, so label loading cannot stall startup.
     */
    LabelView labelCallback = new LabelView() {
        @Override
        public void showError(ErrorCode errorCode) {
            requestMap.put("LABELS", true);
            LogFacade.info("AppInitializeHelper", "labelHelperCallback onLabelError");
            finishIfAllLoaded();
        }

        @Override
        public void showLabels() {
            requestMap.put("LABELS", true);
            LogFacade.info("AppInitializeHelper", "labelHelperCallback onLabelComplete");
            finishIfAllLoaded();
        }
    };
    protected LabelPresenter labelHelper;
    protected ConfigurationUpdater dataLoader;

    /**
     * Pending startup steps keyed SYMBOL_LIST, NOTIFICATION, MY_PAGE_DEFAULTS and LABELS; a value
     * is true once the step has reported back or was not required. Created empty in the
     * constructor and filled by initSteps.
     */
    protected Map<String, Boolean> requestMap;
    protected LabelData languageDb;
    protected UserCache userData;

    /**
     * Each request and helper is given this object's callbacks here, before any request can be
     * sent, so every result has a handler. The session is marked active and StartupFlags starts
     * from its defaults.
     */
    protected AppInitializeHelper(AppInfo session,
                                  LabelData languageDb,
                                  UserCache userData,
                                  TradeSession device,
                                  RequestScheduler eventBus,
                                  ConfigRequest settingsRegistrar,
                                  CheckStatusRequest chartRegistrar,
                                  SymbolListRequest symbolListRequest,
                                  NotificationHelper notificationHelper,
                                  final DeviceType deviceType,
                                  NotificationListenerAdapter pageNavigator,
                                  ConfigurationUpdater dataLoader,
                                  LabelPresenter labelHelper) {

        super();
        this.session = session;
        session.setSessionActive(true);
        this.languageDb =languageDb;
        this.userData = userData;
        this.device = device;
        this.eventBus = eventBus;
        this.settingsRegistrar = settingsRegistrar;
        settingsRegistrar.setHandler(configCallback);
        this.chartRegistrar = chartRegistrar;
        chartRegistrar.setCallback(checkStatusCallback);
        this.chartRegistrar.addExtraParams(NameValue.c("message", "1"));
        this.symbolListRequest = symbolListRequest;
        symbolListRequest.setCallback(symbolListCallback);
        this.notificationHelper = notificationHelper;
        notificationHelper.setCallback(notificationCallback);

        if (deviceType == null) {
            final DeviceType defaultDevice = DeviceType.PHONE;
        }
        this.pageNavigator = pageNavigator;
        startupFlags = new StartupFlags();
        this.labelHelper = labelHelper;
        this.dataLoader = dataLoader;
        labelHelper.setView(labelCallback);
        requestMap = new HashMap<>();

        if(!session.isSessionActive()){

            startupFlags.withSymbolList(true);
            startupFlags.withNotification(false);
            startupFlags.withLabelsFlag(true);
            startupFlags.setLabels(true);
        }

    }

    /**
     * With an empty map the loop does nothing and startup continues at once; any false value
     * returns early, leaving the last step to report back to trigger continueStartup.
     */
    private void finishIfAllLoaded() {

        LogFacade.info("AppInitializeHelper", "RequestMap: " + requestMap);
        LogFacade.logMessage("AppInitializeHelper");

        // continue only once every startup request has reported back
        for (Map.Entry<String, Boolean> entry : requestMap.entrySet()) {
            if (!entry.getValue())
                return;
        }
        continueStartup();
    }

    private void showStartPage() {
        runAsync(() -> pageNavigator.onConfigurationReady());
    }


    private void loadNotifications() {
        notificationHelper.onTokenReceived(userData.getFcmToken());
    }

    protected void onTimeout() {
        initSteps();
    }

    /**
     * The initialized guard turns every call after the first into a no-op, since callbacks keep
     * calling finishIfAllLoaded after all keys are true. A non-empty notice message wins; without
     * one, isContinueEnabled picks the landing page over the plain start page. A null AppNotice
     * would throw here.
     */
    protected void continueStartup() {
        if (initialized) return;
        initialized = true;
        session.markStarted();
        AppNotice appNotice = languageDb.getAppNotice();
        if (appNotice.getMessage() != null && appNotice.getMessage().length() > 0) {
            routeByConfigUrl();
        } else {
            if (appNotice.isContinueEnabled()) {
                openLandingPage();
            } else showStartPage();
        }
    }

    public StartupFlags getStartupFlags() {
        return startupFlags;
    }

    /**
     * Entry point: logs the device session out, then sends the configuration request whose result
     * reaches configCallback.
     */
    public void startServices() {
        device.logout();
        eventBus.executeRequest(settingsRegistrar);
    }

    protected void subscribeChartTime() {
        eventBus.executeRequest(chartRegistrar);
    }

    protected void loadLabels() {
        labelHelper.stop();
    }

    /**
     * Keys are seeded before any request is sent, so a callback that fires early meets the full
     * map and cannot finish startup too soon. A step switched off in StartupFlags is stored as
     * already done, though its request is still sent. With the defaults only MY_PAGE_DEFAULTS
     * starts false, and applyMyPageDefaults sets it true synchronously, so the final
     * finishIfAllLoaded continues startup.
     */
    protected void initSteps() {
        requestMap.put("SYMBOL_LIST", !getStartupFlags().isSymbolList());
        requestMap.put("NOTIFICATION", !getStartupFlags().isNotification());
        requestMap.put("MY_PAGE_DEFAULTS", !getStartupFlags().isMyPageDefaults());
        requestMap.put("LABELS", !getStartupFlags().isLabels());
        subscribeSymbols();
        loadNotifications();
        loadLabels();
        if (getStartupFlags().isMyPageDefaults())
            applyMyPageDefaults();
        finishIfAllLoaded();
    }


    protected void subscribeSymbols() {
        eventBus.executeRequest(symbolListRequest);
    }

    /**
     * Sends the status check request; its completion callback leads on to initSteps.
     */
    public void fallbackStartup() {
        subscribeChartTime();
    }

    protected void routeByConfigUrl() {
        AppNotice appNotice = languageDb.getAppNotice();
        // A non-empty link picks the notice page with a link; otherwise a message-only page opens.
        if (appNotice.getLink() != null && appNotice.getLink().length() > 0) {
            openConfiguredPage();
        } else {
            openDefaultPage();
        }
    }

    protected void openConfiguredPage() {
        AppNotice appNotice = languageDb.getAppNotice();
        runAsync(() -> {
            pageNavigator.showRedirectDialog(
                    appNotice.getMessage(),
                    appNotice.getLink(),
                    appNotice.getMessageButtonLabel(),
                    appNotice.getLinkButtonLabel(),
                    appNotice.isContinueEnabled());
        });

    }

    protected void openDefaultPage() {
        AppNotice appNotice = languageDb.getAppNotice();
        runAsync(() -> {
            pageNavigator.showMessageDialog(appNotice.getMessage(),
                    appNotice.getMessageButtonLabel(),
                    appNotice.isContinueEnabled());
        });
    }

    /**
     * Fills the broker's watchlist group with languageDb's default symbols only when that group
     * passes both emptiness checks, then calls refreshMyPageList. MY_PAGE_DEFAULTS is marked done
     * whether or not anything changed.
     */
    protected void applyMyPageDefaults() {
        SymbolWatchlist symbolWatchlist = userData.getMyPageList();
        if (!SymbolGroup2.isNullOrEmpty(symbolWatchlist.getSymbolGroup(session.getBrokerId()))) {
            if (symbolWatchlist.getSymbolGroup(session.getBrokerId()).size() == 0) {
                symbolWatchlist.getSymbolGroup(session.getBrokerId()).setSymbolsIfEmpty(languageDb.getDefaultSymbols());
                userData.refreshMyPageList();
            }
        }
        requestMap.put("MY_PAGE_DEFAULTS", true);
        finishIfAllLoaded();
    }

    /**
     * Shows the intro web page when its URL is non-empty; otherwise reports the configuration
     * ready, as showStartPage does.
     */
    public void openLandingPage() {
        AppNotice appNotice = languageDb.getAppNotice();
        if (appNotice.getIntroUrl() != null && appNotice.getIntroUrl().length() > 0)
            runAsync(() -> pageNavigator.navigateToWebPage(appNotice.getIntroUrl()));
        else
            runAsync(() -> pageNavigator.onConfigurationReady());
    }

    protected void openWithConfig(UpdateNotice updateNotice) {
        runAsync(() -> {
            pageNavigator.onUpdateNotice(updateNotice);
        });
    }
}
