package com.akamai.amp.config.js;

import android.content.Context;

import com.akamai.amp.media.elements.MediaResource;

/**
 * Holds the current media and application for evaluating config expressions.
 */
public class JsEvaluator {
    private MediaResource media;
    private Context appContext;

    public void createMediaJS(MediaResource media) {
        this.media = media;
    }

    public void createAppJS(Context context) {
        this.appContext = context == null ? null : context.getApplicationContext();
    }
}
