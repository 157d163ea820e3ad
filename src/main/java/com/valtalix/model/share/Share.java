/*
 * A plain mutable holder with a setter for each field and no checks, so each field stays null
 * until it is set and each getter returns the last value set; FacebookShare carries one.
 */
package com.valtalix.model.share;

/**
 * What a share posts: message, title and link.
 */
public class Share {

    private String message;
    private String title;
    private String url;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
