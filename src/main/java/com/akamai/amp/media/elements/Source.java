/*
 * Mutable holder for one source entry of a Media; each field is null until its setter runs, and
 * only src can be read back here.
 */
package com.akamai.amp.media.elements;

/**
 * One playable rendition of a {@link Media}.
 */
public class Source {
    private String src;
    private String type;
    private String contentSourceID;
    private String videoID;
    private String assetKey;

    public String getSrc() { return src; }
    public void setSrc(String src) { this.src = src; }
    public void setType(String type) { this.type = type; }
    public void setContentSourceID(String contentSourceID) { this.contentSourceID = contentSourceID; }
    public void setVideoID(String videoID) { this.videoID = videoID; }
    public void setAssetKey(String assetKey) { this.assetKey = assetKey; }
}
