/*
 * Builds OkHttp clients with connect and read timeouts, optional hostname verification and
 * certificate pinning, debug logging and a metrics interceptor, and keeps one client per distinct
 * parameter set so repeated calls share an instance. getClient derives a key, returns the stored
 * client when one exists, and otherwise configures a builder, stores the built client and returns
 * it. The TLS settings come from SslConfigurator, paired with the platform's default X509 trust
 * manager from createTrustManager.
 */
package app.http.request;

import app.logging.LogFacade;
import e.a.a.a.a0.crypto.CryptoUtil;
import app.util.StringUtils;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpClientProvider {

    /**
     * Maps the digest produced by cacheKey to the client built for those parameters; the shown
     * code only adds entries and never removes them.
     */
    private Map<String, OkHttpClient> clientCache = new HashMap<String, OkHttpClient>();

    private String cacheKey(long connectTimeout, long readTimeout, boolean verifyHost, String publicKeyHash) {
        // The four parameters are joined with dashes before digesting, so 10, 30, true and a null
        // hash give "10-30-true-null", which is the same text a hash of "null" produces.
        return CryptoUtil.digestHex(connectTimeout+"-"+readTimeout+"-"+(verifyHost?"true":"false")+"-"+publicKeyHash);
    }

    public OkHttpClient getClient(long connectTimeout, long readTimeout,
                              boolean verifyHost, String publicKeyHash) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {

        String cacheKey = cacheKey(connectTimeout, readTimeout, verifyHost, publicKeyHash);

        if (clientCache.get(cacheKey) != null) {
            return clientCache.get(cacheKey);
        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Both timeout arguments are taken as seconds.
            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            builder.readTimeout(readTimeout, TimeUnit.SECONDS);

            // When verifyHost is false, neither the hostname verifier nor a socket factory is set,
            // so OkHttp's own defaults stay in place.
            if (verifyHost) {

                SslConfigurator configurator = SslConfigurator.create();
                builder.hostnameVerifier(configurator.getHostnameVerifier());

                // A non-empty hash selects the pinned socket factory; otherwise the plain factory
                // from the same configurator is used.
                if (StringUtils.isNotEmpty((CharSequence) publicKeyHash)) {

                    builder.sslSocketFactory(configurator.getPinnedSocketFactory(publicKeyHash), createTrustManager());

                } else {
                    builder.sslSocketFactory(configurator.getSocketFactory(), createTrustManager());
                }
            }

            // Create the logging interceptor
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Each line the interceptor produces at BODY level, including request and
                    // response lines, headers and bodies, goes to debug logging under the
                    // OkHttpClient tag.
                    LogFacade.debug("OkHttpClient", (Object) message);
                }
            });
            // Add Level of log
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Add the interceptor to the builder
            builder.addInterceptor(loggingInterceptor);

            // OkHttp runs application interceptors in the order they are added, so logging runs
            // before metrics on each call.
            builder.addInterceptor(new MetricsInterceptor());

            // The client is built once and stored before it is returned, so later calls with the
            // same key get this exact instance.
            clientCache.put(cacheKey, builder.build());
            return clientCache.get(cacheKey);
        }
    }

    /**
     * Creates a trust manager.
     *
     * @return trust manager.
     * @throws KeyStoreException        in case of any Key Store error.
     * @throws NoSuchAlgorithmException in case of any no such algorithm error.
     */
    private X509TrustManager createTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store. Exactly one
        // X509TrustManager is accepted, because sslSocketFactory needs that manager together with
        // the factory; any other result throws IllegalStateException.
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }

        return (X509TrustManager) trustManagers[0];
    }
}
