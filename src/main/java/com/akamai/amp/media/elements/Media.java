/*
 * Mutable holder for a media description. Its three list fields start as empty ArrayLists. Each
 * setter stores the given list itself, so if a caller changes that list later, the change shows up
 * in this Media.
 */
package com.akamai.amp.media.elements;

import java.util.ArrayList;
import java.util.List;

/**
 * A media description (title, poster, duration in seconds, sources, tracks, DRM keys).
 */
public class Media {
    private String title;
    private String poster;
    private int duration;
    /**
     * A setter can replace any of these lists with null; the getters return whatever was stored.
     */
    private List<Source> source = new ArrayList<>();
    private List<Track> track = new ArrayList<>();
    private List<DRMKey> drmKeys = new ArrayList<>();

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPoster() { return poster; }
    public void setPoster(String poster) { this.poster = poster; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public List<Source> getSource() { return source; }
    public void setSource(List<Source> source) { this.source = source; }
    public List<Track> getTrack() { return track; }
    public void setTrack(List<Track> track) { this.track = track; }
    public List<DRMKey> getDrmKeys() { return drmKeys; }
    public void setDrmKeys(List<DRMKey> drmKeys) { this.drmKeys = drmKeys; }
}
