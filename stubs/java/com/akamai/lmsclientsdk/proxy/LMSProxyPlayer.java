package com.akamai.lmsclientsdk.proxy;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

/**
 * Stand-in for the LMS client SDK's proxy player (outside code, not available here). play() starts
 * a local HTTP proxy on 127.0.0.1 (port "proxyPort" of the config, else a free one) that relays
 * every GET to the stream's origin, and returns the stream's address on that proxy; the real SDK
 * feeds its proxy from multicast, this one from the origin over HTTP. stop() ends the proxy.
 */
public class LMSProxyPlayer {

    private HttpServer server;

    public Uri play(Uri uri, JSONObject config) throws IOException {
        stop();
        final String origin = uri.getScheme() + "://" + uri.getEncodedAuthority();
        int port = config != null ? config.optInt("proxyPort", 0) : 0;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                HttpURLConnection connection = (HttpURLConnection)
                        new URL(origin + exchange.getRequestURI()).openConnection();
                int code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                exchange.sendResponseHeaders(code, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (in != null) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        in.close();
                    }
                }
            } catch (IOException e) {
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_GATEWAY, -1);
                exchange.close();
            }
        });
        server.start();
        return uri.buildUpon().encodedAuthority("127.0.0.1:" + server.getAddress().getPort()).scheme("http").build();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
