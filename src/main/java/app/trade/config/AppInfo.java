/*
 * Carries the values the application sends to its servers, plus a few process-wide flags. create
 * stores the passed configuration. prepare must then run once to fill versionCode, debug and
 * tablet from the installed package and the screen; until then they are 0 or false. The settings
 * and symbol list versions are read from the persistent store on every call, not cached.
 * sessionActive and started are plain in-memory flags and are not persisted.
 */
package app.trade.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.logging.LogFacade;
import app.storage.PersistentStore;

/**
 * The application's identity towards the servers (app key, versions, device kind) and the state
 * of the current process start.
 */
public class AppInfo {
    /**
     * Version of the mobile server protocol this client speaks, sent as "apiv".
     */
    private static final int API_VERSION = 1;

    /**
     * Schema version of the app's local databases.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Protected, and Stats reads it directly to reach the connectivity service.
     */
    protected Context context;
    protected PersistentStore storage;
    protected String appVersion;
    protected String serviceName;
    protected String serverKey;
    protected String watchlistName;
    protected String settingsUrl;
    protected String apiKey;
    protected int timeout;

    /**
     * Zero until prepare succeeds in reading the package.
     */
    protected int versionCode;
    protected boolean debug;
    protected boolean tablet;
    protected boolean sessionActive;
    protected boolean started;

    protected AppInfo(Context context, PersistentStore storage, String appVersion, String serviceName, String serverKey,
                      String watchlistName, String settingsUrl, String apiKey, int timeout) {
        this.context = context;
        this.storage = storage;
        this.appVersion = appVersion;
        this.serviceName = serviceName;
        this.serverKey = serverKey;
        this.watchlistName = watchlistName;
        this.settingsUrl = settingsUrl;
        this.apiKey = apiKey;
        this.timeout = timeout;
    }

    /**
     * Arguments in the order of Ads: getAppVersion, getBuildId, getServerKey, getChannel,
     * getBaseUrl, getApiKey, getTimeout.
     */
    public static AppInfo create(Context context, PersistentStore storage, String appVersion, String serviceName, String serverKey,
                                 String watchlistName, String settingsUrl, String apiKey, int timeout) {
        return new AppInfo(context, storage, appVersion, serviceName, serverKey, watchlistName, settingsUrl, apiKey, timeout);
    }

    /**
     * Reads what only the installed package knows: version code, debuggable flag and screen size.
     */
    public void prepare() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
            // A version name passed to create wins. The package's own name fills in only for null
            // or empty, and it may itself be null, which getVersionName turns into empty.
            if (appVersion == null || appVersion.length() == 0) {
                appVersion = info.versionName;
            }
        } catch (Exception e) {
            // On failure versionCode and appVersion keep their earlier values, but the debug and
            // tablet checks below still run.
            LogFacade.logThrowable("AppInfo", e);
        }
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // 600dp smallest width is the usual Android tablet threshold; e.g. a 411dp phone gives
        // "ANDROID" from getDeviceInfo and an 800dp tablet gives "TABLET".
        tablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public String getTag() {
        return serviceName;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * The application key, sent as "apicode" with every mobile server request.
     */
    public String getApiCode() {
        return apiKey;
    }

    public String getClientVersion() {
        return getVersionName();
    }

    /**
     * "ANDROID" on phones, "TABLET" on tablets.
     */
    public String getDeviceInfo() {
        return tablet ? "TABLET" : "ANDROID";
    }

    /**
     * Key that trade request bodies are encoded with; empty sends them plain.
     */
    public String getBody() {
        // Null becomes empty, so callers only need to test for length zero.
        return serverKey != null ? serverKey : "";
    }

    public String getVersionName() {
        return appVersion != null ? appVersion : "";
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getAppVersionCode() {
        return getVersionCode();
    }

    /**
     * The "csv" version of the last settings document, stored by SettingsRequest.
     */
    public int getSettingsVersion() {
        // 0 means no settings document has been stored yet.
        return storage.getValueOrDefault(Integer.class, "SP_SETTINGS_VERSION", 0);
    }

    /**
     * The "v" version of the last symbol list, stored by SymbolListRequest.
     */
    public int getSymbolsVersion() {
        // 0 means no symbol list has been stored yet.
        return storage.getValueOrDefault(Integer.class, "SP_SYMBOL_VERSION", 0);
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public int getApiVersion() {
        return API_VERSION;
    }

    public int getDatabaseVersion() {
        return DATABASE_VERSION;
    }

    /**
     * This application's mobile data server is the Vert.x one; its settings document comes
     * unmasked and the symbol list from the Vert.x URL.
     */
    public boolean isVertx() {
        return true;
    }

    /**
     * Key of this application's section in the settings document, merged over the root.
     */
    public String getOverridesKey() {
        return serviceName;
    }

    /**
     * getConfigKey and getOverridesKey both return the service name, the same value getTag
     * returns.
     */
    public String getConfigKey() {
        return getOverridesKey();
    }

    /**
     * Set only from outside; within this class only the getter reads it.
     */
    public void setSessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    /**
     * Startup has passed the splash; the main screen follows.
     */
    public void markStarted() {
        // One-way within a process run: this class never resets started to false.
        started = true;
    }

    /**
     * Name of the default my-page group.
     */
    public String getBrokerId() {
        return watchlistName;
    }

    /**
     * getMyPageSymbols, getBrokerId and getChannel in Ads all return the same watchlist name.
     */
    public String getMyPageSymbols() {
        return getBrokerId();
    }

    /**
     * Whether the device id may come from the telephony id; this application always generates it.
     */
    public boolean getUidSeed() {
        return false;
    }

    /**
     * The URL mode screen is for debuggable builds only.
     */
    public boolean isUrlModeSelectionAllowed() {
        // False before prepare, since debug is filled only there.
        return debug;
    }
}
