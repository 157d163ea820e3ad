package com.valtalix.view.shoor_update.stream.model;

import com.google.gson.annotations.SerializedName;

/**
 * When and how a stream can be watched: live or not, premiere date (on), end date (until),
 * whether it was viewed, whether expiry rules apply, and its category ("coming soon", "now showing").
 */
public class Availability {

    @SerializedName("live")
    private boolean live;

    @SerializedName("on")
    private String on;

    @SerializedName("viewed")
    private boolean viewed;

    @SerializedName("expiry_rules")
    private boolean expiryRules;

    @SerializedName("category")
    private String category;

    @SerializedName("until")
    private String until;

    public boolean isLive() {
        return live;
    }

    public String getOn() {
        return on;
    }

    public boolean isViewed() {
        return viewed;
    }

    public boolean isExpiryRules() {
        return expiryRules;
    }

    public String getCategory() {
        return category;
    }

    public String getUntil() {
        return until;
    }
}
