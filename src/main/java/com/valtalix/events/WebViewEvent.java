package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

/**
 * Sticky EventBus payload: the page WebViewActivity opens.
 */
public class WebViewEvent {

    @SerializedName("url")
    private String url;

    public WebViewEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
