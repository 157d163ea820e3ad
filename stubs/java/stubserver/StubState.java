package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The OTT stub server's state (stand-in; see OttStubServer), loaded from its data file
 * (stubs/resources/stubserver/ott-data.json) and changed by the requests: terms accepted, devices added.
 */
public class StubState {

    public boolean maintenance;
    @SerializedName("maintenance_message") public String maintenanceMessage;
    @SerializedName("app_version") public String appVersion;
    @SerializedName("default_country") public String defaultCountry;
    @SerializedName("countries_by_ip") public Map<String, String> countriesByIp = new HashMap<>();
    @SerializedName("content_providers") public List<JsonObject> contentProviders = new ArrayList<>();
    @SerializedName("device_limit") public int deviceLimit;
    public List<Account> accounts = new ArrayList<>();

    /**
     * A registered mobile number and what the server knows of its account.
     */
    public static class Account {
        @SerializedName("lb_id") public String lbId;
        public String mobile;
        @SerializedName("area_code") public String areaCode;
        @SerializedName("iso_code") public String isoCode;
        public String pin;
        @SerializedName("tnc_accepted") public boolean tncAccepted;
        public boolean locked;
        @SerializedName("fb_id") public String fbId;
        @SerializedName("user_token") public String userToken;
        public List<String> devices = new ArrayList<>();

        /**
         * The account as the app's UserData reads it.
         */
        public JsonObject toUser() {
            JsonObject user = new JsonObject();
            user.addProperty("lb_id", lbId);
            user.addProperty("mobile", mobile);
            user.addProperty("area_code", areaCode);
            user.addProperty("iso_code", isoCode);
            user.addProperty("tnc_accepted", tncAccepted);
            return user;
        }
    }

    public static StubState load(Reader reader) {
        return new Gson().fromJson(reader, StubState.class);
    }

    public static StubState loadResource(String resource) {
        return load(new InputStreamReader(StubState.class.getResourceAsStream(resource), StandardCharsets.UTF_8));
    }

    /**
     * The account of this mobile number: digits only, a leading trunk 0 dropped.
     */
    public synchronized Account byMobile(String areaCode, String mobile) {
        String number = digits(mobile).replaceFirst("^0+", "");
        for (Account account : accounts)
            if (account.areaCode.equals(digits(areaCode)) && account.mobile.equals(number))
                return account;
        return null;
    }

    public synchronized Account byLbId(String lbId) {
        for (Account account : accounts)
            if (account.lbId.equals(lbId))
                return account;
        return null;
    }

    public synchronized Account byFacebookId(String fbId) {
        for (Account account : accounts)
            if (fbId != null && fbId.equals(account.fbId))
                return account;
        return null;
    }

    public synchronized Account byUserToken(String userToken) {
        for (Account account : accounts)
            if (userToken != null && userToken.equals(account.userToken))
                return account;
        return null;
    }

    public String countryOf(String ip) {
        return countriesByIp.getOrDefault(ip, defaultCountry);
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }
}
