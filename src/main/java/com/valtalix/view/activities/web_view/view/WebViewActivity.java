/*
 * Opens a web page whose URL arrives as a sticky WebViewEvent on the injected EventBus. The
 * WebView is set up in onCreate, the bus subscription lives from onStart to onStop, and
 * registering delivers any pending sticky event on the main thread, which loads its URL.
 */
package com.valtalix.view.activities.web_view.view;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtalix.R;
import com.valtalix.events.WebViewEvent;
import com.valtalix.view.activities.base_activity.BaseActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the page of the sticky WebViewEvent that the opening screen posted.
 */
public class WebViewActivity extends BaseActivity {

    @Inject
    EventBus eventBus;

    WebView webView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webView);
        // JavaScript and DOM storage are switched on so pages that need script or web storage can
        // render.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // links open inside this screen
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here needs eventBus already injected; a sticky event posted before this
        // point is handed over at once.
        eventBus.register(this);
    }

    @Override
    protected void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWebViewEvent(WebViewEvent event) {
        // taken, so that a later screen does not open this page again
        eventBus.removeStickyEvent(event);
        webView.loadUrl(event.getUrl());
    }

}
