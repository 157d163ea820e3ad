/*
 * A WebViewClient that forwards page start and finish events to one callback.
 */
package com.valtalix.classes;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtalix.interfaces.MyBrowserCallback;

/**
 * Keeps every link inside the WebView and reports page starts and finishes to the callback.
 */
public class MyBrowser extends WebViewClient {
    /**
     * Must not be null, because both page events call it unguarded.
     */
    private final MyBrowserCallback callback;

    public MyBrowser(MyBrowserCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Called after the default handling of each page start.
        callback.onPageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        callback.onPageFinished();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself instead of handing it to another
        // app.
        return false;
    }
}
