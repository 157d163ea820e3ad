/*
 * Mutable holder for one track entry of a Media; fields stay null until set, and type and src have
 * setters only.
 */
package com.akamai.amp.media.elements;

/**
 * A side track of a {@link Media}, such as captions.
 */
public class Track {
    private String type;
    private String src;
    private String srcLanguage;
    private String kind;

    public void setType(String type) { this.type = type; }
    public void setSrc(String src) { this.src = src; }
    public String getSrcLanguage() { return srcLanguage; }
    public void setSrcLanguage(String srcLanguage) { this.srcLanguage = srcLanguage; }
    public String getKind() { return kind; }
    public void setKind(String kind) { this.kind = kind; }
}
