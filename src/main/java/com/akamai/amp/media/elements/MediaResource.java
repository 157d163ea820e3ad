/*
 * Mutable holder for the URL and descriptive data of the stream to play, including optional DRM
 * settings; each field stays null until its setter runs.
 */
package com.akamai.amp.media.elements;

import com.akamai.amp.media.exowrapper2.drm.DrmScheme;

import org.json.JSONObject;

/**
 * The resource the player plays: its URL and what is known about it.
 */
public class MediaResource {
    private String url;
    private String title;
    private String poster;
    private String guid;
    private String description;
    private String category;
    /**
     * Stored as given, without copying.
     */
    private JSONObject metadata;
    private String licenseURL;
    private DrmScheme drmScheme;
    private String drmKeyId;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /** Same field as {@link #setUrl(String)}. */
    public void setResourceURL(String url) { this.url = url; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPoster() { return poster; }
    public void setPoster(String poster) { this.poster = poster; }
    public String getGuid() { return guid; }
    public void setGuid(String guid) { this.guid = guid; }
    public void setDescription(String description) { this.description = description; }
    public void setCategory(String category) { this.category = category; }
    public void setMetadata(JSONObject metadata) { this.metadata = metadata; }

    /**
     * The three DRM values are always replaced together, so passing nulls clears all of them.
     */
    public void setDrm(String licenseURL, DrmScheme drmScheme, String drmKeyId) {
        this.licenseURL = licenseURL;
        this.drmScheme = drmScheme;
        this.drmKeyId = drmKeyId;
    }
}
