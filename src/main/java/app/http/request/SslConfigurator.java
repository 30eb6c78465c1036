/*
 * Supplies TLS pieces for HTTPS connections: a hostname verifier that defers to the platform
 * default, a socket factory and a pinning socket factory. On API levels 17 to 19 both factories
 * come from TlsSocketFactory, which turns on TLSv1.1 and TLSv1.2; other levels use the platform
 * default or a plain TLS context. The pinned factory's trust manager accepts a server only if the
 * platform trust store validates the chain and the leaf certificate's encoded public key, written
 * as hex, matches the expected key.
 */
package app.http.request;

import android.os.Build;

import app.logging.LogFacade;

import java.math.BigInteger;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslConfigurator {

    private SslConfigurator() {
    }

    public static SslConfigurator create() {
        SslConfigurator configurator = new SslConfigurator();
        return configurator;
    }

    public HostnameVerifier getHostnameVerifier() {

        // The default verifier is looked up on every verify call, so a later change to
        // HttpsURLConnection's default takes effect here too.
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    public SSLSocketFactory getSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {

        // API 17-19: wrap the factory to enable TLSv1.1 and TLSv1.2
        if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < 20) {
            // SDK_INT values 17, 18 and 19 take the wrapper, whose context setup can throw the
            // declared exceptions.
            return new TlsSocketFactory();
        } else {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }

    }

    public SSLSocketFactory getPinnedSocketFactory(final String publicKey) {

        final TrustManager[] trustCerts = new TrustManager[]{
                new X509TrustManager() {

                    @Override
                    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

                        // Checks run in a fixed order, and the first failure aborts the handshake:
                        // null array, empty array, missing auth type, missing expected key, chain
                        // validation, then key comparison.
                        if (x509Certificates == null) {
                            throw new CertificateException("X509Certificate array is null.");
                        }

                        if (x509Certificates.length <= 0) {
                            throw new CertificateException("X509Certificate is empty.");
                        }

                        // An auth type must be given; any key algorithm is accepted, because the
                        // leaf key is compared by its encoded form.
                        if (s == null || s.length() == 0) {
                            throw new CertificateException("Sunucu sertifikası doğrulanamıyor.");
                        }

                        if (publicKey == null || publicKey.length() == 0) {
                            throw new CertificateException("Sunucu public key'i mevcut değil");
                        }

                        try {
                            // Initializing with a null KeyStore loads the system's default trust
                            // anchors; every resulting manager must accept the chain, and any
                            // exception, including a ClassCastException from a non-X509 manager,
                            // is rethrown as a CertificateException.
                            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance("X509");
                            trustFactory.init((KeyStore) null);

                            for (TrustManager trustManager : trustFactory.getTrustManagers()) {
                                ((X509TrustManager) trustManager).checkServerTrusted(
                                        x509Certificates,
                                        s);
                            }
                        } catch (Exception e) {
                            throw new CertificateException(e);
                        }

                        // Only the first certificate, the leaf, is pinned; the rest of the chain
                        // is checked only by chain validation.
                        PublicKey pubkey = x509Certificates[0].getPublicKey();

                        // getEncoded gives the key's full encoded bytes; BigInteger with signum 1
                        // reads them as unsigned, and toString(16) yields lowercase hex without
                        // leading zeros. Example: bytes 0x30 0x0A become 300a.
                        String encoded = new BigInteger(1 /* positive */, pubkey.getEncoded()).toString(16);

                        LogFacade.error("SSLProperty", "Expected Public Key: " + publicKey);
                        LogFacade.error("SSLProperty", "Actual Public Key: " + encoded);

                        // Case is ignored, so the expected key may be upper- or lowercase hex of
                        // the same encoded form.
                        if (!publicKey.equalsIgnoreCase(encoded)) {
                            throw new CertificateException("Sunucu sertifikası hatalı.");
                        }
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }
        };

        SSLContext sslContext = null;
        try {

            // On API 17 to 19 the pinning managers go into TlsSocketFactory, so the extra TLS
            // versions are enabled as well.
            if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < 20) {
                return new TlsSocketFactory(trustCerts);
            }

            // Other API levels: plain TLS context with the pinning trust manager
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustCerts, new java.security.SecureRandom());

            return sslContext.getSocketFactory();

        } catch (Exception e) {
            LogFacade.logStackTrace(e);
        }

        // Any setup failure is logged and null is returned, so callers must handle a missing
        // factory.
        return null;
    }
}
