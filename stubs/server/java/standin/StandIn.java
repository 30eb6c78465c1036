/*
 * Stand-in for the app's servers (configuration host, mobile data server, cloud/historical server,
 * alert server, licence and register servers, label server, trade server and the web pages the app
 * opens), which can't be had here. It runs in its own process with the JDK alone:
 * - a proxy port that answers CONNECT for any host and pipes the tunnel to its own TLS 1.2 listener
 *   (the app's hard-coded https host is reached through the JVM's https.proxyHost/Port settings),
 *   and pipes a raw TLS hello or a plain request to the TLS or the plain listener;
 * - an HTTPS listener (RSA key from a keystore that keytool makes at build time) and a plain HTTP one,
 *   whose ports the settings document hands out as the servers' base URLs.
 * Every answer is computed by Services from the request, the data file and the state kept in memory.
 *
 * java -cp target/standin-classes standin.StandIn --keystore F --storepass P --proxy-port N
 *      [--data F] [--ready-file F] [--exit-with-pid PID]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

public final class StandIn {

    private final Map<String, String> options;
    private int httpsPort;
    private int httpPort;

    private StandIn(Map<String, String> options) {
        this.options = options;
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        }
        new StandIn(options).start();
    }

    private void start() throws Exception {
        String storepass = options.getOrDefault("storepass", "changeit");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(options.get("keystore"))) {
            keyStore.load(in, storepass.toCharArray());
        }
        String alias = keyStore.aliases().nextElement();
        Certificate certificate = keyStore.getCertificate(alias);
        // The trade server's pin, as the app computes it from the leaf certificate.
        String pin = new BigInteger(1, certificate.getPublicKey().getEncoded()).toString(16);

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, storepass.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLSv1.2");
        ssl.init(kmf.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters p = ssl.getDefaultSSLParameters();
                // TLS 1.3 would give the app's pinning trust manager an auth type without "RSA".
                p.setProtocols(new String[] {"TLSv1.2"});
                params.setSSLParameters(p);
            }
        });
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 64);
        httpsPort = https.getAddress().getPort();
        httpPort = http.getAddress().getPort();

        Services services = new Services(Paths.get(options.getOrDefault("data", "stubs/server/data/market.txt")),
                "https://localhost:" + httpsPort + "/", "http://127.0.0.1:" + httpPort + "/", pin);
        https.createContext("/", services::handle);
        http.createContext("/", services::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        http.setExecutor(Executors.newCachedThreadPool());
        https.start();
        http.start();

        ServerSocket proxy = new ServerSocket();
        proxy.setReuseAddress(true);
        proxy.bind(new InetSocketAddress(loopback, Integer.parseInt(options.getOrDefault("proxy-port", "0"))));
        Thread acceptor = new Thread(() -> acceptLoop(proxy), "proxy");
        acceptor.start();

        if (options.containsKey("exit-with-pid")) {
            ProcessHandle.of(Long.parseLong(options.get("exit-with-pid")))
                    .ifPresent(p -> p.onExit().thenRun(() -> Runtime.getRuntime().halt(0)));
        }
        String ready = "proxyPort=" + proxy.getLocalPort() + "\nhttpsPort=" + httpsPort + "\nhttpPort=" + httpPort
                + "\npin=" + pin + "\npid=" + ProcessHandle.current().pid() + "\n";
        System.out.print(ready);
        System.out.flush();
        if (options.containsKey("ready-file")) {
            Path file = Paths.get(options.get("ready-file"));
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            Files.write(tmp, ready.getBytes(StandardCharsets.UTF_8));
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        }
    }

    private void acceptLoop(ServerSocket proxy) {
        while (true) {
            try {
                Socket client = proxy.accept();
                new Thread(() -> tunnel(client), "tunnel").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** CONNECT goes to the TLS listener whatever the host; a raw TLS hello too; anything else to the plain one. */
    private void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            int first = in.read();
            if (first < 0) {
                client.close();
                return;
            }
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            head.write(first);
            int target;
            byte[] replay;
            if (first == 0x16) {
                target = httpsPort;
                replay = head.toByteArray();
            } else {
                while (!endsWithBlankLine(head.toByteArray())) {
                    int b = in.read();
                    if (b < 0) {
                        break;
                    }
                    head.write(b);
                }
                String text = new String(head.toByteArray(), StandardCharsets.ISO_8859_1);
                if (text.startsWith("CONNECT ")) {
                    // The 200 reply goes out before any upstream socket is opened and without
                    // looking at the requested host, unlike a forwarding HTTP proxy, which answers
                    // CONNECT only after it reaches that host; if the local TLS listener then
                    // refuses, the client already holds a 200 and sees only a closed tunnel.
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    target = httpsPort;
                    replay = new byte[0];
                } else {
                    // absolute-form request line: keep the path only
                    target = httpPort;
                    replay = text.replaceFirst("^(\\S+) https?://[^/\\s]+", "$1 ")
                            .getBytes(StandardCharsets.ISO_8859_1);
                }
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(), target);
            server.getOutputStream().write(replay);
            server.getOutputStream().flush();
            pipe(server.getInputStream(), out, client, server);
            pipe(in, server.getOutputStream(), client, server);
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
                // nothing left to do
            }
        }
    }

    private static boolean endsWithBlankLine(byte[] b) {
        int n = b.length;
        return n >= 4 && b[n - 4] == '\r' && b[n - 3] == '\n' && b[n - 2] == '\r' && b[n - 1] == '\n';
    }

    private static void pipe(InputStream from, OutputStream to, Socket a, Socket b) {
        Thread t = new Thread(() -> {
            byte[] buffer = new byte[16384];
            try {
                int n;
                while ((n = from.read(buffer)) >= 0) {
                    to.write(buffer, 0, n);
                    to.flush();
                }
            } catch (IOException ignored) {
                // the other side closed
            }
            try {
                a.close();
                b.close();
            } catch (IOException ignored) {
                // already closed
            }
        }, "pipe");
        t.setDaemon(true);
        t.start();
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
