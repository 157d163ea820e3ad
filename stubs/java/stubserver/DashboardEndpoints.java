package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The OTT stub server's dashboard endpoints (stand-in, see OttStubServer): each account's stream
 * tickets and its profile, loaded from stubs/resources/stubserver/dashboard-data.json; saving the
 * profile changes the server's copy.
 */
public class DashboardEndpoints implements OttStubServer.Endpoints {

    private static final Map<OttStubServer, DashboardEndpoints> SERVERS = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Tickets by lb_id, in the order the server lists them.
     */
    public final Map<String, JsonArray> tickets = new HashMap<>();
    public final Map<String, JsonObject> profiles = new HashMap<>();

    public DashboardEndpoints() {
        JsonObject data = new Gson().fromJson(new InputStreamReader(
                DashboardEndpoints.class.getResourceAsStream("/stubserver/dashboard-data.json"), StandardCharsets.UTF_8), JsonObject.class);
        data.getAsJsonObject("tickets").entrySet().forEach(e -> tickets.put(e.getKey(), e.getValue().getAsJsonArray()));
        data.getAsJsonObject("profiles").entrySet().forEach(e -> profiles.put(e.getKey(), e.getValue().getAsJsonObject()));
    }

    /**
     * The dashboard data a running server answers from (tests change it between requests).
     */
    public static DashboardEndpoints of(OttStubServer server) {
        return SERVERS.get(server);
    }

    @Override
    public void register(OttStubServer server) {
        SERVERS.put(server, this);

        server.route("GET", "/api/tickets", request -> {
            if (server.state().byLbId(request.param("user_id")) == null)
                return new OttStubServer.Reply(HttpURLConnection.HTTP_OK, OttStubServer.response(0, "Please sign in again."));
            JsonObject body = OttStubServer.response(1, "");
            synchronized (this) {
                body.getAsJsonObject("response").add("tickets", tickets.getOrDefault(request.param("user_id"), new JsonArray()).deepCopy());
            }
            return new OttStubServer.Reply(HttpURLConnection.HTTP_OK, body);
        });

        server.route("GET", "/api/profile", request -> {
            JsonObject profile = profiles.get(request.param("user_id"));
            if (profile == null)
                return new OttStubServer.Reply(HttpURLConnection.HTTP_OK, OttStubServer.response(0, "Please sign in again."));
            return new OttStubServer.Reply(HttpURLConnection.HTTP_OK, withProfile(OttStubServer.response(1, ""), profile));
        });

        server.route("POST", "/api/profile", request -> {
            String userId = request.param("user_id");
            if (!profiles.containsKey(userId))
                return new OttStubServer.Reply(HttpURLConnection.HTTP_OK, OttStubServer.response(0, "Please sign in again."));
            JsonObject profile = new JsonObject();
            for (String field : new String[]{"first_name", "last_name", "mobile", "email", "birthdate"}) {
                String value = request.param(field);
                if (value == null || value.trim().isEmpty())
                    return new OttStubServer.Reply(HttpURLConnection.HTTP_OK, OttStubServer.response(0, "Please fill in all the fields."));
                profile.addProperty(field, value.trim());
            }
            synchronized (this) {
                for (Map.Entry<String, JsonObject> other : profiles.entrySet())
                    if (!other.getKey().equals(userId) && other.getValue().get("email").getAsString().equalsIgnoreCase(request.param("email").trim()))
                        return new OttStubServer.Reply(HttpURLConnection.HTTP_OK, OttStubServer.response(0, "This email address is already used by another account."));
                profiles.put(userId, profile);
            }
            return new OttStubServer.Reply(HttpURLConnection.HTTP_OK, withProfile(OttStubServer.response(1, "Your profile has been updated."), profile));
        });
    }

    private static JsonObject withProfile(JsonObject body, JsonObject profile) {
        body.getAsJsonObject("response").add("profile", profile);
        return body;
    }
}
