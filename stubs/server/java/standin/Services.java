/*
 * Part of the stand-in servers (see StandIn): routes each request to the server it stands in for.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

final class Services {

    private final Path data;
    private final String httpsBase;
    private final String httpBase;
    private final String pin;

    Services(Path data, String httpsBase, String httpBase, String pin) {
        this.data = data;
        this.httpsBase = httpsBase;
        this.httpBase = httpBase;
        this.pin = pin;
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        StandIn.send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
    }
}
