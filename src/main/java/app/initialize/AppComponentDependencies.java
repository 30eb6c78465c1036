/*
 * Bundles the app's configuration, cache, storage and build-environment objects passed to its
 * constructor and hands them out through getters. Instances come either from the protected
 * constructor or from create(), which gives ResultProviderFactory's builder the component from
 * MirovelCore.getModule() and returns what the built factory supplies. Several getter names do not
 * match the field they return, so go by the return type rather than the name when wiring callers.
 */
package app.initialize;

import app.mirovel.core.MirovelCore;
import app.storage.KeyValueStore;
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

public class AppComponentDependencies {

    private AppInfo session;
    private TradeDefinitions quotes;
    private TradeSession timeSource;
    private ServerUrls signals;
    private LabelData registry;
    private UserCache accounts;
    private SymbolCatalog groups;
    private PersistentStore chartConfig;
    private BuildEnvironment preferences;
    private  Ads settingsStore;

    protected AppComponentDependencies(LabelData registry,
                                       AppInfo session,
                                       TradeDefinitions quotes,
                                       TradeSession timeSource,
                                       ServerUrls signals,
                                       UserCache accounts,
                                       PersistentStore chartConfig,
                                       KeyValueStore verification,
                                       SymbolCatalog groups,
                                       BuildEnvironment preferences,
                                       Ads settingsStore,
                                       boolean provideFacebook,
                                       boolean provideFirebase) {

        this.registry = registry;
        this.session = session;
        this.quotes = quotes;
        this.timeSource = timeSource;
        this.signals = signals;
        this.accounts = accounts;
        this.chartConfig = chartConfig;
        this.groups = groups;
        this.preferences = preferences;
        this.settingsStore = settingsStore;


    }

    /**
     * The builder receives the core module before build(); get() on the built factory supplies the
     * returned instance.
     */
    public static AppComponentDependencies create() {

        ResultProviderFactory.Builder builder = ResultProviderFactory.builder();
        builder.appComponent(MirovelCore.getModule());
        return builder.build().get();
    }

    public AppInfo getSession() {
        return session;
    }

    public Ads getSettingsStore() {
        return this.settingsStore;
    }

    public LabelData getRegistry() {
        return registry;
    }

    /**
     * Returns the PersistentStore held in chartConfig, not a TradeSession.
     */
    public  PersistentStore getTimeSource() {
        return chartConfig;
    }

    public SymbolCatalog getGroups() {
        return groups;
    }

    /**
     * Returns the TradeDefinitions held in quotes.
     */
    public TradeDefinitions getAccounts() {
        return quotes;
    }

    /**
     * Returns the TradeSession held in timeSource.
     */
    public TradeSession getSignals() {
        return timeSource;
    }

    public  BuildEnvironment getPreferences() {
        return preferences;
    }

    /**
     * Returns the ServerUrls held in signals; getSignals returns the TradeSession instead.
     */
    public ServerUrls getSignalsAlt() {
        return signals;
    }

    /**
     * Returns the UserCache held in accounts.
     */
    public  UserCache getChartConfig() {
        return accounts;
    }

}
