package licenseserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the hosted licence server (the real one can't be had): answers every licence
 * request (/hosted/2.0/player.esi?apikey=...) with 403 Forbidden, whatever the key, so the
 * hosted licence never allows playback. Runs on 127.0.0.1 at a free port; point the player at it
 * with System property amp.license.host (AMPLicenseManager.LICENSE_HOST_PROPERTY) = {@link #getHost()}.
 */
public class RefusingLicenseServer {
    private final HttpServer server;
    private int requests;

    public RefusingLicenseServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/hosted/2.0/player.esi", exchange -> {
            synchronized (this) {
                requests++;
            }
            String query = exchange.getRequestURI().getQuery();
            String key = query != null && query.startsWith("apikey=") ? query.substring(7) : "";
            byte[] body = ("{\"error\":\"api key " + key + " is not licensed\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(403, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** @return scheme://host:port of this server */
    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized int getRequests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the server until killed: java -cp target/classes licenseserver.RefusingLicenseServer */
    public static void main(String[] args) throws IOException {
        System.out.println("licence server stand-in (always 403) at " + new RefusingLicenseServer().getHost());
    }
}
