/*
 * Wraps the socket factory of its own TLS context and passes every call through to it, changing
 * only the sockets it returns. Each created socket that is an SSLSocket keeps only its enabled
 * protocols whose names contain TLS, and gains TLSv1.1 and TLSv1.2 if they were absent. The
 * no-argument constructor uses the platform's default trust setup, and the other uses the given
 * trust managers.
 */
package app.http.request;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");

        // Null key managers, trust managers and random source make the context use the installed
        // defaults.
        sslContext.init(null, null, null);
        delegate = sslContext.getSocketFactory();
    }

    public TlsSocketFactory(TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");

        // The caller's trust managers decide whether a server is accepted, as with the pinning
        // managers passed in by SslConfigurator.
        sslContext.init(null, trustManagers, new java.security.SecureRandom());
        delegate = sslContext.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // The unconnected socket is adjusted too, before the caller connects it.
        return enableTlsProtocols(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {

        // This overload layers TLS over an existing socket, and autoClose is passed through
        // unchanged.
        return enableTlsProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {

        return enableTlsProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {

        return enableTlsProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {

        return enableTlsProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTlsProtocols(Socket socket) {
        // A null socket, or one that is not an SSLSocket, is returned untouched.
        if (socket != null && (socket instanceof SSLSocket)) {

            ArrayList<String> protocols = new ArrayList<String>();

            String[] enabledProtocols = ((SSLSocket) socket).getEnabledProtocols();

            for (String enabledProtocol : enabledProtocols) {

                // Example: enabled SSLv3 and TLSv1 become TLSv1, TLSv1.1, TLSv1.2; the match
                // ignores case and keeps the original order.
                if (enabledProtocol.toUpperCase().contains("TLS")) {

                    protocols.add(enabledProtocol);

                }

            }
            // Ensure latest protocols are enabled
            if (!protocols.contains("TLSv1.1")) {

                protocols.add("TLSv1.1");

            }
            // The list is then applied with setEnabledProtocols, which throws
            // IllegalArgumentException if the socket does not support a listed name; that
            // exception is not caught here.
            if (!protocols.contains("TLSv1.2")) {

                protocols.add("TLSv1.2");

            }

            ((SSLSocket) socket).setEnabledProtocols(protocols.toArray(new String[protocols.size()]));

        }
        return socket;
    }

}
