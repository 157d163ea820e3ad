package com.valtalix.view.shoor_update.content_provider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A content provider (a partner whose streams the app lists): id, short name and logo.
 */
public class ContentProvider {

    @Expose
    @SerializedName("cp_id")
    private String cpId;

    @Expose
    @SerializedName("short_name")
    private String shortName;

    @Expose
    @SerializedName("poster")
    private String poster;

    public String getCpId() {
        return cpId;
    }

    public String getShortName() {
        return shortName;
    }

    public String getPoster() {
        return poster;
    }
}
