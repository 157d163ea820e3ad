/*
 * Gson-mapped stream record that TicketsResponse fills and TicketsFragment lists and sorts. Every
 * getter returns its field as stored, so any string or nested ImagePath or Availability object
 * left out by the server reads as null.
 */
package com.valtalix.view.shoor_update.stream.model;

import com.google.gson.annotations.SerializedName;

/**
 * A stream (movie, episode, season, series or livestream) in the user's ticket list. runtime is in
 * minutes; cp_id names its ContentProvider.
 */
public class Stream {

    @SerializedName("image_path")
    private ImagePath imagePath;

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("series_title")
    private String seriesTitle;

    @SerializedName("prefix")
    private String prefix;

    @SerializedName("title")
    private String title;

    /**
     * A missing or null runtime key leaves 0, which a caller cannot tell apart from a real zero.
     */
    @SerializedName("runtime")
    private int runtime;

    @SerializedName("rating")
    private String rating;

    @SerializedName("status")
    private String status;

    /**
     * Kept as a string, exactly as the server sends it.
     */
    @SerializedName("cp_id")
    private String cpId;

    @SerializedName("availability")
    private Availability availability;

    public ImagePath getImagePath() {
        return imagePath;
    }

    public String getContentType() {
        return contentType;
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getTitle() {
        return title;
    }

    public int getRuntime() {
        return runtime;
    }

    public String getRating() {
        return rating;
    }

    public String getStatus() {
        return status;
    }

    public String getCpId() {
        return cpId;
    }

    public Availability getAvailability() {
        return availability;
    }
}
