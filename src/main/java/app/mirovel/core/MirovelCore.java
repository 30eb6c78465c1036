/*
 * Holds the process-wide core state in static fields. The initialize method validates the module's
 * settings and environment, refuses a second call, then stores the module, an optional
 * RequestModule and a listener, and builds the component. The init method is the short form, with
 * both of those left null. Every service getter reads through the component and throws
 * IllegalStateException until initialize has succeeded.
 */
package app.mirovel.core;

import app.http.request.RequestListener;
import app.http.request.RequestModule;
import app.initialize.AppComponentDependencies;
import app.storage.PersistentStore;
import app.trade.config.Ads;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.ServerUrls;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.config.UserCache;
import com.mirovel.android.core.configuration.model.BuildEnvironment;

public class MirovelCore {

    private static CoreModule module;
    private static RequestModule sessionManager;

    private static AppComponentDependencies coreComponent;
    private static RequestListener config;

    public static void init(CoreModule module) {
        MirovelCore.initialize(module, null, null);
    }

    public static AppComponentDependencies getComponent() {
        if (coreComponent == null) {
            throw new IllegalStateException(
                    "MirovelCore is not initialized. Use, 'MirovelCore.init(mirovelCoreModule)'");
        }

        return coreComponent;
    }

    
    public static boolean isInitialized() {
        // True only after initialize has stored both the module and the component.
        return  
                module != null && coreComponent != null;
    }

    /**
     * This getter and those like it below go through getComponent, so each throws before
     * initialize.
     */
    public static Ads getSettings() {
        return getComponent().getSettingsStore();
    }

    public static CoreModule getModule() {
        if (module == null) {
            throw new IllegalStateException(
                    "MirovelCore is not initialized. Use, 'MirovelCore.init(mirovelCoreModule)'");
        }

        return module;
    }

    public static PersistentStore getPersistentStore() {
        return getComponent().getTimeSource();
    }

    public static RequestModule getSessionManager() {
        // Created lazily with the stored listener when no manager was passed to initialize; a call
        // before initialize builds one with a null listener, which initialize then overwrites with
        // its manager argument, even a null one.
        if (sessionManager == null) {
            sessionManager = new RequestModule(config);
        }

        return sessionManager;
    }

    public static CoreModule getCoreModule() {
        return getModule();
    }

    public static RequestModule getRequestModule() {
        return getSessionManager();
    }

    public static Ads getCoreSettings() {
        return getSettings();
    }

    public static LabelData getConfiguration() {
        return getLabelData();
    }

    public static LabelData getLabelData() {
        return getComponent().getRegistry();
    }

    public static SymbolCatalog getSymbolCatalog() {
        return getComponent().getGroups();
    }

    public static TradeDefinitions getTradeDefinitions() {
        return getComponent().getAccounts();
    }

    public static TradeSession getTradeSession() {
        return getComponent().getSignals();
    }

    public static ServerUrls getServerUrls() {
        return getComponent().getSignalsAlt();
    }

    public static BuildEnvironment getUrlMode() {
        return getComponent().getPreferences();
    }

    public static UserCache getUserCache() {
        return getComponent().getChartConfig();
    }

    public static void initialize(CoreModule module1, RequestModule manager, RequestListener config1) {
        // Validation runs before the duplicate check, so a repeat call with a bad module fails
        // with the validation message; it also dereferences cacheStore, so module1 must have run
        // setup.
        MirovelCore.validateUrlMode(module1.settings, module1.urlMode, module1.debuggable, module1.cacheStore.getEnvironmentName());

        if (MirovelCore.module != null) {
            throw new IllegalStateException("MirovelCore already initialized");
        }

        MirovelCore.module = module1;
        MirovelCore.sessionManager = manager;
        module1.getContext().getApplicationContext();
        MirovelCore.coreComponent = AppComponentDependencies.create();
        MirovelCore.config = config1;
    }

    public static AppInfo getAppInfo() {
        return getComponent().getSession();
    }

    private static void validateUrlMode(Ads settings, BuildEnvironment urlMode, boolean debuggable, String restUrl) {
        // Example: settings disallowing debug, a URL mode that is not enabled and a debuggable app
        // together throw; flipping any one of the three lets the check pass.
        if (!settings.isDebugAllowed() && !urlMode.isEnabled() && debuggable) {
            throw new IllegalStateException("URLMode " + urlMode.name() + " is not allowed debuggable");
        }

        // restUrl is the environment name from ServerUrls; null is rejected even when the debug
        // check passed.
        if (restUrl == null) {
            throw new IllegalStateException("Settings url is not provided for current url mode: " + urlMode);
        }
    }
}
