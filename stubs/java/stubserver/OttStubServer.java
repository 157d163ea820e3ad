package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * OTT stub server: a stand-in for the app's back end and its IP-locator service, which can't be had
 * here. Plain JDK HTTP server (com.sun.net.httpserver) serving exactly the endpoints of
 * com.valtalix.api.OttApiService (under /api/) and IpLocatorApiService (under /ip/). Every answer
 * is computed from the request and the server's state (StubState, loaded from
 * stubs/resources/stubserver/ott-data.json or a given file): maintenance mode, the store version,
 * the caller's country by IP, content providers, registered mobiles with their PINs, terms
 * acceptance, each account's devices against the device limit, locked accounts, Facebook ids and
 * auto-login tokens.
 *
 * Tests: OttStubServer.start(0) (a free port), then ottBaseUrl()/ipLocatorBaseUrl().
 * By hand: java stubserver.OttStubServer PORT [DATA_FILE].
 */
public class OttStubServer {

    /**
     * Endpoints kept in a class of their own, registered by one line in EXTRA_ENDPOINTS.
     */
    public interface Endpoints {
        void register(OttStubServer server);
    }

    private static final List<Supplier<Endpoints>> EXTRA_ENDPOINTS = Arrays.<Supplier<Endpoints>>asList(
            DashboardEndpoints::new,
            DeviceEndpoints::new
    );

    /**
     * One request: its form/query parameters and the caller's address.
     */
    public static class Request {
        private final Map<String, String> params = new HashMap<>();
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parse(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }

        private void parse(String form) {
            if (form == null || form.isEmpty())
                return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String callerIp() {
            return exchange.getRemoteAddress().getAddress().getHostAddress();
        }
    }

    /**
     * An answer: HTTP code and JSON body.
     */
    public static class Reply {
        final int code;
        final JsonObject body;

        public Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    public interface Handler {
        Reply handle(Request request);
    }

    private final HttpServer server;
    private final StubState state;
    private final Map<String, Handler> routes = new HashMap<>();

    private OttStubServer(int port, StubState state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::dispatch);
        registerOttEndpoints();
        registerIpLocatorEndpoints();
        for (Supplier<Endpoints> endpoints : EXTRA_ENDPOINTS)
            endpoints.get().register(this);
    }

    public static OttStubServer start(int port) throws IOException {
        return start(port, StubState.loadResource("/stubserver/ott-data.json"));
    }

    public static OttStubServer start(int port, StubState state) throws IOException {
        OttStubServer stub = new OttStubServer(port, state);
        stub.server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubState state = args.length > 1 ? StubState.load(new FileReader(args[1], StandardCharsets.UTF_8))
                : StubState.loadResource("/stubserver/ott-data.json");
        OttStubServer stub = start(port, state);
        System.out.println("OTT stub server on " + stub.ottBaseUrl() + " and " + stub.ipLocatorBaseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String ottBaseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public String ipLocatorBaseUrl() {
        return "http://127.0.0.1:" + port() + "/ip/";
    }

    public StubState state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Serves path (e.g. "/api/devices") for the given method.
     */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /**
     * {"response": {status, msg}}, the envelope of every answer.
     */
    public static JsonObject response(int status, String msg) {
        JsonObject inner = new JsonObject();
        inner.addProperty("status", status);
        inner.addProperty("msg", msg);
        JsonObject body = new JsonObject();
        body.add("response", inner);
        return body;
    }

    private static Reply ok(JsonObject body) {
        return new Reply(HttpURLConnection.HTTP_OK, body);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Handler handler = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            reply = handler == null ? new Reply(HttpURLConnection.HTTP_NOT_FOUND, response(0, "No such endpoint.")) : handler.handle(new Request(exchange));
        } catch (RuntimeException e) {
            reply = new Reply(HttpURLConnection.HTTP_INTERNAL_ERROR, response(0, "Server error: " + e));
        }
        byte[] bytes = new Gson().toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void registerOttEndpoints() {
        route("GET", "/api/maintenance", request -> {
            JsonObject body = response(1, state.maintenance ? state.maintenanceMessage : "");
            body.getAsJsonObject("response").addProperty("is_maintenance", state.maintenance);
            return ok(body);
        });

        route("GET", "/api/content-providers", request -> {
            JsonObject body = response(1, "");
            JsonArray list = new JsonArray();
            state.contentProviders.forEach(list::add);
            body.getAsJsonObject("response").add("content_providers", list);
            return ok(body);
        });

        // Login by mobile: where the sign-in goes next (LoginResponse's statuses).
        route("POST", "/api/login", request -> {
            StubState.Account account = state.byMobile(request.param("area_code"), request.param("mobile"));
            if (account == null)
                return ok(response(3, "This mobile number is not yet registered."));
            if (account.locked)
                return ok(response(4, "Your account is locked."));
            return account.pin != null ? ok(response(1, "Enter your PIN.")) : ok(response(2, "We sent you a one-time code."));
        });

        route("POST", "/api/pin/verify", request -> {
            StubState.Account account = state.byMobile(request.param("area_code"), request.param("mobile"));
            if (account == null)
                return ok(response(0, "This mobile number is not yet registered."));
            if (account.locked)
                return ok(response(0, "Your account is locked."));
            if (account.pin == null || !account.pin.equals(request.param("pin")))
                return ok(response(0, "Incorrect PIN. Please try again."));
            return ok(withUser(response(1, "PIN verified."), account));
        });

        route("POST", "/api/tnc/accept", request -> {
            StubState.Account account = state.byMobile(request.param("area_code"), request.param("mobile"));
            if (account == null)
                return new Reply(HttpURLConnection.HTTP_NOT_FOUND, response(0, "This mobile number is not yet registered."));
            synchronized (state) {
                account.tncAccepted = true;
            }
            return ok(response(1, "Terms accepted."));
        });

        // 200: registered (or already was); 403 status 2: at the device limit; 401: signed out for good.
        route("POST", "/api/devices", request -> {
            StubState.Account account = state.byLbId(request.param("lb_id"));
            if (account == null || account.locked)
                return new Reply(HttpURLConnection.HTTP_UNAUTHORIZED, response(0, "Please sign in again."));
            String deviceId = request.param("device_id");
            if (deviceId == null || deviceId.isEmpty())
                return new Reply(HttpURLConnection.HTTP_BAD_REQUEST, response(0, "No device id."));
            synchronized (state) {
                if (account.devices.contains(deviceId))
                    return ok(response(1, "This device is already registered."));
                if (account.devices.size() >= state.deviceLimit)
                    return new Reply(HttpURLConnection.HTTP_FORBIDDEN, response(2, "You have reached the limit of " + state.deviceLimit + " devices."));
                account.devices.add(deviceId);
            }
            return ok(response(1, "Device registered."));
        });

        route("POST", "/api/facebook/login", request -> {
            StubState.Account account = state.byFacebookId(request.param("fb_id"));
            if (account == null)
                return ok(response(3, "No account is linked to this Facebook account yet."));
            if (account.locked)
                return ok(response(4, "Your account is locked."));
            return ok(withUser(response(1, "Signed in."), account));
        });

        route("POST", "/api/auto-login", request -> {
            StubState.Account account = state.byUserToken(request.param("user_token"));
            if (account == null)
                return ok(response(0, "This sign-in link is not valid."));
            if (account.locked)
                return ok(response(0, "Your account is locked."));
            return ok(withUser(response(1, "Signed in."), account));
        });
    }

    private void registerIpLocatorEndpoints() {
        route("GET", "/ip/app-version", request -> {
            JsonObject body = response(1, "");
            body.getAsJsonObject("response").addProperty("version", state.appVersion);
            return ok(body);
        });

        route("GET", "/ip/country", request -> {
            String isoCode = state.countryOf(request.callerIp());
            JsonObject country = new JsonObject();
            country.addProperty("iso_code", isoCode);
            JsonObject body = response(1, "");
            body.getAsJsonObject("response").add("country", country);
            return ok(body);
        });
    }

    private static JsonObject withUser(JsonObject body, StubState.Account account) {
        body.getAsJsonObject("response").add("user", account.toUser());
        return body;
    }
}
