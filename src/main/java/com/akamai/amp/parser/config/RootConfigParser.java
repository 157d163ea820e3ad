/*
 * Holds one parsed JSON object and builds config data objects from its top-level sections on
 * demand. parseJson must run first; until then, and after null or unparsable text, every builder
 * sees an empty config. Each builder finds its section through the two section helpers, which
 * return null for a missing key. Fields are read through UtilsParser or through org.json opt
 * methods with defaults.
 */
package com.akamai.amp.parser.config;

import com.akamai.amp.config.data.FreewheelData;
import com.akamai.amp.config.data.GoogleAnalyticsData;
import com.akamai.amp.config.data.IMAData;
import com.akamai.amp.config.data.MediaAnalyticsData;
import com.akamai.amp.config.data.NielsenAdData;
import com.akamai.amp.config.data.NielsenAppData;
import com.akamai.amp.config.data.NielsenContentData;
import com.akamai.amp.config.data.NielsenData;
import com.akamai.amp.config.data.heartbeat.HeartbeatConfigurationData;
import com.akamai.amp.config.data.streamsense.StreamsenseData;
import com.akamai.amp.parser.utils.UtilsParser;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses the JSON player config and maps its sections, named as in the XML config
 * ("ima", "freewheel", "googleanalytics", "mediaanalytics", "nielsen", "heartbeat", "streamsense"),
 * onto the config data classes. A section the config lacks gives null, except media analytics,
 * which is always built.
 */
public class RootConfigParser {

    /**
     * Never null: it starts empty, and parseJson always replaces it with an object.
     */
    private JSONObject root = new JSONObject();

    /**
     * Null or malformed text leaves an empty config.
     */
    public void parseJson(String json) {
        JSONObject parsed = json == null ? null : UtilsParser.getObjectFromString(json);
        root = parsed != null ? parsed : new JSONObject();
    }

    private JSONObject section(String name) {
        return section(root, name);
    }

    /**
     * Copies every key of a section as a string through UtilsParser.getValue, in the order the
     * keys iterate; a null section gives an empty map, so callers need no null check.
     */
    private static Map<String, String> values(JSONObject object) {
        Map<String, String> map = new LinkedHashMap<>();
        if (object != null) {
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, UtilsParser.getValue(key, object));
            }
        }
        return map;
    }

    public IMAData buildIMAData() {
        JSONObject ima = section("ima");
        if (ima == null) {
            return null;
        }
        IMAData data = new IMAData();
        data.setAdTagUrl(UtilsParser.getValue("adTagUrl", ima));
        // A section without an enabled key counts as enabled.
        data.setAdsEnabled(ima.optBoolean("enabled", true));
        return data;
    }

    public FreewheelData buildFreeWheelData() {
        JSONObject fw = section("freewheel");
        if (fw == null) {
            return null;
        }
        FreewheelData data = new FreewheelData();
        data.setFreewheelEnabled(fw.optBoolean("enabled", true));
        // optInt gives 0 when networkId is absent or not a number.
        data.setFwNetworkId(fw.optInt("networkId"));
        data.setFwAdsURL(UtilsParser.getValue("adsURL", fw));
        data.setFwProfile(UtilsParser.getValue("profile", fw));
        data.setFwSiteSectionId(UtilsParser.getValue("siteSectionId", fw));
        data.setFwVideoAssetId(UtilsParser.getValue("videoAssetId", fw));
        return data;
    }

    /**
     * @param freewheel true for the FreeWheel section's ad id, false for the IMA one's
     */
    public String getAdsId(boolean freewheel) {
        JSONObject ads = section(freewheel ? "freewheel" : "ima");
        // Null when the chosen section or its adId key is missing; the section is looked up again
        // on each call.
        return ads != null && ads.has("adId") ? UtilsParser.getValue("adId", ads) : null;
    }

    public GoogleAnalyticsData buildGoogleAnalyticsData() {
        JSONObject ga = section("googleanalytics");
        if (ga == null) {
            return null;
        }
        GoogleAnalyticsData data = new GoogleAnalyticsData();
        data.setTrackingId(UtilsParser.getValue("trackingId", ga));
        return data;
    }

    public MediaAnalyticsData buildMediaAnalyticsData() {
        // With no section, the object keeps its own defaults.
        MediaAnalyticsData data = new MediaAnalyticsData();
        JSONObject ma = section("mediaanalytics");
        if (ma != null) {
            if (ma.has("config")) {
                // Without a config key the beacon setter is not called, so whatever
                // MediaAnalyticsData holds by default stays.
                data.setMediaAnalyticsBeacon(UtilsParser.getValue("config", ma));
            }
            // Dimensions are added to the map the object already holds; a missing dimensions
            // object adds nothing.
            data.getMediaAnalyticsDimensions().putAll(values(section(ma, "dimensions")));
        }
        return data;
    }

    private static JSONObject section(JSONObject parent, String name) {
        // parent must not be null; callers pass root, which never is, or a section already checked
        // for null.
        return parent.has(name) ? UtilsParser.getObj(name, parent) : null;
    }

    public NielsenData buildNielsenData() {
        JSONObject nielsen = section("nielsen");
        if (nielsen == null) {
            return null;
        }
        // A missing app, content or ad subsection becomes an empty map rather than null.
        return new NielsenData(new NielsenAppData(values(section(nielsen, "app"))),
                new NielsenContentData(values(section(nielsen, "content"))),
                new NielsenAdData(values(section(nielsen, "ad"))));
    }

    public HeartbeatConfigurationData buildHeartbeatData() {
        // Only the presence of the section matters; none of its fields are read.
        return section("heartbeat") != null ? new HeartbeatConfigurationData() : null;
    }

    public StreamsenseData buildStreamsenseData() {
        return section("streamsense") != null ? new StreamsenseData() : null;
    }
}
