/*
 * Builds and holds one shared instance of each core service. The constructor runs setup only when
 * context and settings are both non-null. Setup reads the environment and debug flag, opens a
 * package-named persistent store and a key-value store, and creates each service from them in
 * dependency order. It then prepares the AppInfo and configures logging. Getters return the held
 * instances; the request scheduler is made on first use, and the main handler is made anew on each
 * call.
 */
package app.mirovel.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import app.http.request.HttpClientProvider;
import app.http.request.RequestManager;
import app.http.request.RequestScheduler;
import app.logging.LogFacade;
import app.storage.KeyValueStore;
import app.storage.MapKeyValueStore;
import app.storage.PersistentStore;
import app.storage.StorageManager;
import app.trade.config.Ads;
import app.trade.config.AccountManager;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.ServerUrls;
import app.trade.config.Stats;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;
import com.mirovel.android.core.configuration.model.BuildEnvironment;

public class CoreModule {
    protected Context context;
    protected Ads settings;
    protected HttpClientProvider registry;
    protected LabelData networkClient;

    protected KeyValueStore dispatcher;
    protected PersistentStore appInfo;
    protected SymbolCatalog timeSource;
    protected TradeDefinitions dataStore;
    protected TradeSession remoteSource;
    protected BuildEnvironment urlMode;
    protected ServerUrls cacheStore;
    protected UserCache eventBus;
    protected Stats requestManager;
    protected AccountManager accountManager;

    protected AppInfo authService;
    protected RequestScheduler logger;

    protected boolean initialized;
    protected boolean debuggable;

    /**
     * Skipping setup leaves the built fields null, so the provider factories' null checks throw;
     * setup, being overridable and run here, executes before a subclass's own field initializers.
     */
    protected CoreModule(Context context, Ads settings) {
        this.context = context;
        this.settings = settings;

        if (context != null && settings != null) {
            setup();
        }
    }

    protected void setup() {

        settings.setContext(context);

        urlMode = settings.getBuildEnvironment();
        // Masks the debuggable bit out of the application flags; a debug build sets
        // FLAG_DEBUGGABLE, so the result is non-zero and debuggable becomes true.
        debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        initialized = false;

        // Built first because every create call below, including createNetworkClient, takes this
        // package-named store.
        appInfo = StorageManager.getInstance(context, context.getPackageName());

        // This one instance is shared by the label data, definitions, user cache, session, symbol
        // catalog and stats objects.
        dispatcher = MapKeyValueStore.create();
        
        authService = AppInfo.create(context, appInfo, settings.getAppVersion(),
                settings.getBuildId(), settings.getServerKey(),
                settings.getChannel(), settings.getBaseUrl(),
                settings.getApiKey(), settings.getTimeout());

        // Takes authService, so it must follow the AppInfo creation.
        cacheStore = ServerUrls.create(appInfo, urlMode, settings.getUrlConfig(),
                settings.getConnectionConfig(), settings.getAlertConfig(), authService);
        
        // Made before the user cache and stats, which both receive it; an override sees appInfo,
        // dispatcher and settings set, but the fields assigned later are still null.
        networkClient = createNetworkClient();
        
        dataStore = TradeDefinitions.create(appInfo, dispatcher, settings.getDefinitionsConfig());
        
        eventBus = UserCache.create(authService,
                context, appInfo, networkClient, dispatcher);
        
        // Needs dataStore, so it comes after the definitions.
        remoteSource = TradeSession.create(dataStore, appInfo, dispatcher, settings.getSessionTimeout());
        
        timeSource = SymbolCatalog.create(appInfo, dispatcher);

        // Takes authService, networkClient and timeSource, so all three must already exist.
        requestManager = Stats.create(
                authService, networkClient, timeSource, appInfo, dispatcher);

        accountManager = AccountManager.create(appInfo);

        registry = new HttpClientProvider();

        // Runs after every object that takes authService has been created, and before logging is
        // configured with its tag.
        authService.prepare();

        LogFacade.configure(debuggable, authService.getTag());
    }

    /**
     * Builds the LabelData during setup, so that every object created after it shares the same
     * instance. Subclasses that need their own LabelData type override this.
     */
    protected LabelData createNetworkClient() {
        return LabelData.create(appInfo, dispatcher,
                settings.getLabelConfig(), settings.getLabelSource());
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }
    public AppInfo getAppInfo() {
        return authService;
    }

    public Stats getStats() {
        return requestManager;
    }

    public Context getContext() {
        return context;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public Ads getSettings() {
        return settings;
    }

    public HttpClientProvider getHttpClientProvider() {
        return registry;
    }

    public LabelData getLabelData() {
        return networkClient;
    }

    /**
     * One scheduler for the whole process, so that a request tag has one future everywhere.
     */
    public synchronized RequestScheduler getRequestScheduler() {
        // The synchronized method makes the check and the creation one step, so two threads
        // calling at once still share one scheduler; setup does not create it.
        if (logger == null) {
            logger = RequestManager.create("MirovelCore");
        }
        return logger;
    }

    public boolean isMockEnabled() {
        return false;
    }

    public KeyValueStore getKeyValueStore() {
        return dispatcher;
    }

    public PersistentStore getPersistentStore() {
        return appInfo;
    }

    public SymbolCatalog getSymbolCatalog() {
        return timeSource;
    }

    public TradeDefinitions getTradeDefinitions() {
        return dataStore;
    }

    public TradeSession getTradeSession() {
        return remoteSource;
    }

    public BuildEnvironment getUrlMode() {
        return urlMode;
    }

    public ServerUrls getServerUrls() {
        return cacheStore;
    }

    /**
     * Builds a new Handler on each call; all of them post to the main looper.
     */
    public Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public UserCache getUserCache() {
        return eventBus;
    }
}
