/*
 * Gathers configuration values through chained setters and passes them unchanged to the Ads
 * constructor in build(). Each setter stores one field and returns the same builder, so calls can
 * come in any order and be repeated, with the last value winning. Fields never set keep Java
 * defaults (false, null, 0), except environment and sslMode, which start as RELEASE and VERIFY.
 */
package app.core.sdk.base.config;

import app.http.request.SslMode;
import app.trade.config.Ads;
import com.mirovel.android.core.configuration.model.BuildEnvironment;

import java.util.Map;

/**
 * Collects the application's core configuration and builds the immutable Ads from it.
 */
public class AdsConfigBuilder {
    private boolean debugEnabled;
    /**
     * Used when setEnvironment is never called; passing null replaces it with null, and Ads stores
     * that null as given.
     */
    private BuildEnvironment environment = BuildEnvironment.RELEASE;
    private String appKey;
    private String serviceName;
    private String watchlistName;
    private Map<BuildEnvironment, String> environmentUrls;
    private int pollingInterval;
    private int retryCount;
    private int timeout;
    /**
     * A null passed to setSslMode does no harm, because Ads turns a null mode back into VERIFY.
     */
    private SslMode sslMode = SslMode.VERIFY;

    public AdsConfigBuilder setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }

    public AdsConfigBuilder setEnvironment(BuildEnvironment environment) {
        this.environment = environment;
        return this;
    }

    public AdsConfigBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public AdsConfigBuilder setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }

    public AdsConfigBuilder setWatchlistName(String watchlistName) {
        this.watchlistName = watchlistName;
        return this;
    }

    public AdsConfigBuilder setEnvironmentUrls(Map<BuildEnvironment, String> environmentUrls) {
        this.environmentUrls = environmentUrls;
        return this;
    }

    public AdsConfigBuilder setPollingInterval(int pollingInterval) {
        this.pollingInterval = pollingInterval;
        return this;
    }

    public AdsConfigBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AdsConfigBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public AdsConfigBuilder setSslMode(SslMode sslMode) {
        this.sslMode = sslMode;
        return this;
    }

    /**
     * Can be called more than once. Ads copies the URL map, so changes to the passed map after
     * build do not reach an Ads that already exists.
     */
    public Ads build() {
        return new Ads(debugEnabled, environment, appKey, serviceName, watchlistName, environmentUrls,
                pollingInterval, retryCount, timeout, sslMode);
    }
}
