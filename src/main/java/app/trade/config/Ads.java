/*
 * Holds the configuration values passed from the builder and serves them through getters, several
 * of which return the same field under two names. Most fields are final. Only setContext changes
 * the rest: environment, sslMode, versionName, the contents of the URL map and the connection map.
 * setContext should therefore run before callers read getBaseUrl, getAppVersion,
 * getConnectionConfig or getSslVerifyType, since those reflect the package version and any saved
 * URL mode only afterwards.
 */
package app.trade.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.http.request.SslMode;
import app.logging.LogFacade;
import app.util.StringUtils;
import com.mirovel.android.core.configuration.model.BuildEnvironment;
import com.mirovel.android.core.configuration.model.ParameterMap;
import com.mirovel.android.core.urlmodeselection.UrlModeSettings;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The application's core configuration, built once by AdsConfigBuilder. setContext adds what only
 * the package knows (its version name) and, on debuggable builds, the URL mode saved by the
 * URL mode selection screen.
 */
public class Ads {
    /**
     * Key of the saved UrlModeSettings JSON in the "URLModeSelectionPreferences" preferences.
     */
    public static final String URL_MODE_SETTINGS_KEY = "URL_MODE_SETTINGS";

    private final boolean debugEnabled;
    private BuildEnvironment environment;
    private final String appKey;
    private final String serviceName;
    private final String watchlistName;
    private final Map<BuildEnvironment, String> environmentUrls;
    /**
     * Starts empty and gains entries only from a saved URL mode, keyed by the environment that
     * mode chose.
     */
    private final Map<BuildEnvironment, ParameterMap> connectionConfig = new HashMap<>();
    private final int pollingInterval;
    private final int retryCount;
    private final int timeout;
    private SslMode sslMode;

    /**
     * Never null. It stays empty until setContext reads the package, and a null package version
     * name is also stored as empty.
     */
    private String versionName = "";

    public Ads(boolean debugEnabled, BuildEnvironment environment, String appKey, String serviceName, String watchlistName,
               Map<BuildEnvironment, String> environmentUrls, int pollingInterval, int retryCount, int timeout, SslMode sslMode) {
        this.debugEnabled = debugEnabled;
        this.environment = environment;
        this.appKey = appKey;
        this.serviceName = serviceName;
        this.watchlistName = watchlistName;
        // Copied into a private HashMap so applyUrlMode can put into it without touching the
        // caller's map. A null map becomes an empty one, so getBaseUrl then returns null instead
        // of throwing.
        this.environmentUrls = environmentUrls != null ? new HashMap<>(environmentUrls) : new HashMap<BuildEnvironment, String>();
        this.pollingInterval = pollingInterval;
        this.retryCount = retryCount;
        this.timeout = timeout;
        this.sslMode = sslMode != null ? sslMode : SslMode.VERIFY;
    }

    /**
     * Reads the package version, then applies the saved URL mode. The saved mode is read only on
     * debuggable builds, the only builds on which URLModeSelectionActivity saves it.
     */
    public void setContext(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            LogFacade.logThrowable("Ads", e);
        }

        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        // The preferences file name is the package name with the suffix appended, e.g. package
        // "a.b" reads "a.bURLModeSelectionPreferences"; mode 0 is the private mode.
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "URLModeSelectionPreferences", 0);
        String saved = preferences.getString(URL_MODE_SETTINGS_KEY, null);
        if (StringUtils.isEmpty(saved)) {
            return;
        }
        try {
            UrlModeSettings settings = new UrlModeSettings();
            settings.fromJSON(new JSONObject(saved));
            applyUrlMode(settings);
        } catch (Exception e) {
            LogFacade.logThrowable("Ads", e);
        }
    }

    /**
     * An empty mode (the screen's reset) keeps the built configuration. "Default" values keep the
     * configured ones.
     */
    private void applyUrlMode(UrlModeSettings settings) {
        if (StringUtils.isEmpty(settings.getUrlMode())) {
            return;
        }
        // valueOf needs the exact constant name, e.g. "RELEASE"; any other text throws before any
        // field is changed.
        environment = BuildEnvironment.valueOf(settings.getUrlMode());
        if (isSet(settings.getSettingsUrl())) {
            // Overrides the settings URL only for the chosen environment, so getBaseUrl returns it
            // while environment stays on that mode.
            environmentUrls.put(environment, settings.getSettingsUrl());
        }
        ParameterMap parameters = ParameterMap.create();
        putIfSet(parameters, "dataURL", settings.getDataUrl());
        putIfSet(parameters, "tradeURL", settings.getTradeUrl());
        putIfSet(parameters, "tradeServerKey", settings.getTradeKey());
        putIfSet(parameters, "debugFirstBrokerId", settings.getTraderId());
        putIfSet(parameters, "debugFirstBrokerWebLoginUrl", settings.getTraderWebLoginUrl());
        // An empty map is not stored, so an environment with no overrides gets no entry and
        // getConnectionConfig().get(env) returns null.
        if (!parameters.isEmpty()) {
            connectionConfig.put(environment, parameters);
        }
        if (isSet(settings.getTradeSslVerifyType())) {
            sslMode = SslMode.valueOf(settings.getTradeSslVerifyType());
        }
    }

    /**
     * Treats empty text and the literal "Default" as unset; e.g. a trade URL of "Default" leaves
     * "tradeURL" out of the parameter map.
     */
    private static boolean isSet(String value) {
        return StringUtils.isNotEmpty(value) && !"Default".equals(value);
    }

    private static void putIfSet(ParameterMap parameters, String key, String value) {
        if (isSet(value)) {
            parameters.put(key, value);
        }
    }

    public BuildEnvironment getBuildEnvironment() {
        return environment;
    }

    public boolean isDebugAllowed() {
        return debugEnabled;
    }

    /**
     * The version name of the package; empty before setContext.
     */
    public String getAppVersion() {
        return versionName;
    }

    /**
     * The service this build talks to, e.g. "tradeOnline".
     */
    public String getBuildId() {
        return serviceName;
    }

    /**
     * Key for trade request bodies. This application configures none, so they go unencoded.
     */
    public String getServerKey() {
        return "";
    }

    /**
     * Name of the default watchlist, e.g. "TakipListem".
     */
    public String getChannel() {
        return watchlistName;
    }

    /**
     * The settings document URL of the current environment.
     */
    public String getBaseUrl() {
        // Null when no URL was given for the current environment.
        return environmentUrls.get(environment);
    }

    public String getApiKey() {
        return appKey;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Environment to settings document URL.
     */
    public Map<BuildEnvironment, String> getUrlConfig() {
        // Returns the internal map itself, so changes made by callers alter what getBaseUrl sees.
        return environmentUrls;
    }

    public Map<BuildEnvironment, String> getSettingsUrls() {
        return getUrlConfig();
    }

    /**
     * Built-in connection URLs per environment, which win over the downloaded ones outside RELEASE.
     */
    public Map<BuildEnvironment, ParameterMap> getConnectionConfig() {
        return connectionConfig;
    }

    public Map<BuildEnvironment, ParameterMap> getParameters() {
        return getConnectionConfig();
    }

    /**
     * SSL mode of the trade server connection.
     */
    public SslMode getAlertConfig() {
        return sslMode;
    }

    public SslMode getSslVerifyType() {
        return getAlertConfig();
    }

    public int getPollingInterval() {
        return pollingInterval;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Same value as getPollingInterval under another name; likewise getLabelSource returns
     * getRetryCount.
     */
    public int getLabelConfig() {
        return getPollingInterval();
    }

    public int getLabelSource() {
        return getRetryCount();
    }

    /**
     * Whether every trade login field is remembered; only debug configurations do so.
     */
    public boolean getDefinitionsConfig() {
        return debugEnabled;
    }

    /**
     * Trade session timeout in minutes; TradeSession replaces values outside 60..300.
     */
    public int getSessionTimeout() {
        return timeout;
    }
}
