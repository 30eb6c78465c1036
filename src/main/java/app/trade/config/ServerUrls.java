/*
 * Resolves service URLs and keys for the current build environment from two sources: the
 * per-environment ParameterMap given at construction and a ParameterMap kept in the persistent
 * store under SP_CONNECTION_URLS. Every value getter goes through getConfigValue, and the
 * environment decides which source is tried first. A few getters add their own fallback to a
 * second key or return "" outside debug builds. Looked-up values are not cached, so a newly stored
 * connection map takes effect on the next call.
 */
package app.trade.config;

import e.a.a.a.a0.crypto.CryptoUtil;
import app.http.request.SslMode;
import app.storage.PersistentStore;
import app.util.StringUtils;

import com.mirovel.android.core.configuration.model.BuildEnvironment;
import com.mirovel.android.core.configuration.model.ParameterMap;

import java.util.Map;

public class ServerUrls {
    /**
     * Selects the entry used from both maps, and whether stored URLs or built-in values are tried
     * first.
     */
    private BuildEnvironment environment;
    private Map<BuildEnvironment, String> environmentLabels;
    private Map<BuildEnvironment, ParameterMap> environmentConfigs;
    private PersistentStore storage;
    private SslMode connectionInfo;
    private AppInfo buildConfig;

    public ServerUrls(PersistentStore store,
                      BuildEnvironment env,
                      Map<BuildEnvironment, String> labels,
                      Map<BuildEnvironment, ParameterMap> configMap,
                      SslMode connInfo,
                      AppInfo buildConf) {
        environment = env;
        environmentLabels = labels;
        environmentConfigs = configMap;
        storage = store;
        connectionInfo = connInfo;
        buildConfig = buildConf;
    }

    public static ServerUrls create(
            PersistentStore store,
            BuildEnvironment env,
            Map<BuildEnvironment, String> labels,
            Map<BuildEnvironment, ParameterMap> configMap,
            SslMode connInfo,
            AppInfo buildConf) {
        return new ServerUrls(
                store,
                env,
                labels,
                configMap,
                connInfo,
                buildConf);
    }

    /**
     * Resolves alertAuth in the usual order, then passes the result through CryptoUtil.xorText;
     * getCloudAuth does the same for cloudAuth.
     */
    public String getAlertAuth() {
        return CryptoUtil.xorText(getConfigValue("alertAuth"));
    }

    public String getCloudAuth() {
        return CryptoUtil.xorText(getConfigValue("cloudAuth"));
    }

    public String getCloudUrl() {
        return getConfigValue("cloudURL");
    }

    public String getDataUrl() {
        return getConfigValue("dataURL");
    }

    /**
     * Outside debug builds the result is always "" and no lookup is made; the next getter works
     * the same way.
     */
    public String getDebugFirstBrokerId() {
        return buildConfig.isDebug() ? getConfigValue("debugFirstBrokerId") : "";
    }

    public String getDebugFirstBrokerWebLoginUrl() {
        return buildConfig.isDebug() ? getConfigValue("debugFirstBrokerWebLoginUrl") : "";
    }

    public String getLicenseUrl() {
        return getConfigValue("licenseURL");
    }

    public String getRegisterUrl() {
        return getConfigValue("registerURL");
    }

    /**
     * The FCM key wins when it resolves to a non-empty value; a null or "" result falls back to
     * alertURL.
     */
    public String getAlertUrl() {
        String fcmUrl = getConfigValue("alertURLFCM");
        if (fcmUrl == null || fcmUrl.isEmpty()) {
            return getConfigValue("alertURL");
        }
        return fcmUrl;
    }

    /**
     * Returns null when the labels map has no entry for the current environment.
     */
    public String getEnvironmentName() {
        return environmentLabels.get(environment);
    }

    /**
     * Never returns null: with nothing stored a new empty ParameterMap is returned, and it is not
     * written back.
     */
    public ParameterMap getConnectionUrls() {
        ParameterMap urls = storage.getValue(ParameterMap.class, "SP_CONNECTION_URLS");
        return (urls == null) ? ParameterMap.create() : urls;
    }

    public SslMode getConnectionInfo() {
        return connectionInfo;
    }

    public String getTradeServerKey() {
        return getConfigValue("tradeServerKey");
    }

    public String getTradeUrl() {
        return getConfigValue("tradeURL");
    }

    /**
     * Falls back to the data URL when vertxURL is null, empty, or the text "null" in any case, so
     * a stored "NULL" resolves to getDataUrl().
     */
    public String getVertxUrl() {
        String vertxUrl = getConfigValue("vertxURL");
        return (vertxUrl == null || vertxUrl.isEmpty() || vertxUrl.equalsIgnoreCase("null"))
                ? getDataUrl()
                : vertxUrl;
    }

    public String getAlertApiCode() {
        return getConfigValue("alertApicode");
    }

    // Release builds prefer the stored connection URLs; other builds prefer the built-in environment values.
    public String getConfigValue(String key) {
        // Release: a blank stored value falls back to the built-in map, and to "" when this
        // environment has no map. Other builds: built-in first, then stored, so a DEBUG build with
        // a built-in tradeURL ignores any stored tradeURL.
        if (environment == BuildEnvironment.RELEASE) {
            String result = getConnectionUrls().get(key);
            if (StringUtils.isBlank(result)) {
                if (environmentConfigs.get(environment) != null) {
                    result = environmentConfigs.get(environment).get(key);
                } else {
                    result = "";
                }
            }
            return result;
        } else {
            String result = "";
            if (environmentConfigs.get(environment) != null) {
                result = environmentConfigs.get(environment).get(key);
            }
            if (StringUtils.isBlank(result)) {
                result = getConnectionUrls().get(key);
            }
            return result;
        }
    }
}
