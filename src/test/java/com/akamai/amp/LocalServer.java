/*
 * Test helper wrapping the JDK HttpServer. Tests register bodies by path with serve, build
 * absolute URLs with url, and read requests afterwards; the handler runs on server threads while
 * the test thread reads and writes, hence the concurrent collections. The static await and field
 * helpers serve the Robolectric tests: await drives the main looper until async results appear,
 * and field reads private state.
 */
package com.akamai.amp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Test helper: an HTTP server on 127.0.0.1 (free port) serving fixed bodies, recording requests. */
public class LocalServer implements AutoCloseable {
    /**
     * Keyed by path only, so a query string never changes which body is served.
     */
    public final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    /**
     * Holds each full request URI, query included, in arrival order, which lets a test check what
     * the player actually fetched.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            // An unregistered path gets 404 with length -1, meaning no body; a registered one gets
            // 200 with its exact byte length.
            exchange.sendResponseHeaders(body == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public LocalServer serve(String path, String body) {
        // Uses the platform default charset, so only ASCII bodies are certain to give the same
        // bytes everywhere.
        bodies.put(path, body.getBytes());
        return this;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // On timeout the loop just ends without throwing, and the caller's following assertion
        // reports the failure.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs tasks queued on the shadowed main looper so that callbacks posted there can
            // make the condition true.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last pass flushes any task posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reads a private field (the config data classes have no getters). */
    public static Object field(Object target, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared on the object's own class, not those it
        // inherits.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
