package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;

/**
 * Part of the OTT stub server (stand-in for the app's back end): device management. Lists an
 * account's registered devices and removes one, which frees a slot under the device limit
 * (registration itself is POST /api/devices in OttStubServer).
 */
public class DeviceEndpoints implements OttStubServer.Endpoints {

    @Override
    public void register(OttStubServer server) {
        StubState state = server.state();

        server.route("GET", "/api/devices", request -> {
            StubState.Account account = state.byLbId(request.param("lb_id"));
            if (account == null)
                return new OttStubServer.Reply(HttpURLConnection.HTTP_UNAUTHORIZED, OttStubServer.response(0, "Please sign in again."));
            JsonObject body = OttStubServer.response(1, "");
            JsonArray devices = new JsonArray();
            synchronized (state) {
                for (String id : account.devices) {
                    JsonObject device = new JsonObject();
                    device.addProperty("device_id", id);
                    device.addProperty("device_name", id);
                    devices.add(device);
                }
            }
            body.getAsJsonObject("response").add("devices", devices);
            return new OttStubServer.Reply(HttpURLConnection.HTTP_OK, body);
        });

        server.route("POST", "/api/devices/remove", request -> {
            StubState.Account account = state.byLbId(request.param("lb_id"));
            if (account == null)
                return new OttStubServer.Reply(HttpURLConnection.HTTP_UNAUTHORIZED, OttStubServer.response(0, "Please sign in again."));
            boolean removed;
            synchronized (state) {
                removed = account.devices.remove(request.param("device_id"));
            }
            return new OttStubServer.Reply(HttpURLConnection.HTTP_OK, removed ? OttStubServer.response(1, "Device removed.")
                    : OttStubServer.response(0, "This device is not registered on the account."));
        });
    }
}
