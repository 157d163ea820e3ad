package com.akamai.amp.media.exowrapper2;

/**
 * A caption file added to the playing media: its URL, language and MIME type (e.g. text/vtt).
 */
public class SideloadedCaptionsData {
    private final String url;
    private final String language;
    private final String mimeType;

    public SideloadedCaptionsData(String url, String language, String mimeType) {
        this.url = url;
        this.language = language;
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public String getLanguage() {
        return language;
    }
}
