/*
 * Shows a web page in a non-cancellable dialog with a loader and a close button. show opens the
 * loader, configures the WebView with MyBrowser as its client and starts the load. MyBrowser calls
 * back into this object, and onPageFinished closes the loader. The close click, routed by
 * WebViewDialog_ViewBinding, only dismisses the dialog.
 */
package com.valtalix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtalix.R;
import com.valtalix.classes.MyBrowser;
import com.valtalix.interfaces.MyBrowserCallback;
import com.valtalix.view.custom.CustomLoader;

public class WebViewDialog implements MyBrowserCallback {
    private Activity activity;
    private Dialog dialog;
    private MyBrowser myBrowser;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.custom_loader)
    CustomLoader customLoader;

    public WebViewDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, 2131886289);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558554);
        dialog.setCancelable(false);
        // MyBrowser is created before binding, but it is set on webView only in show, once the
        // field is filled.
        myBrowser = new MyBrowser(this);
        ButterKnife.bind(this, dialog);
    }

    public void show() {
        try {
            // The loader is opened here, before the load starts, rather than from a page callback;
            // onPageFinished closes it.
            customLoader.open();
            webView.setWebViewClient(myBrowser);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.loadUrl("https://www.vendor.example/terms-mobile");

            // The load address is also written to the debug log under the TERMS tag.
            Log.d("TERMS", "https://www.vendor.example/terms-mobile");

            // If the activity is finishing, the page still loads but the dialog stays hidden.
            if(!activity.isFinishing()) {
                dialog.show();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void close() {
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    @OnClick
    public void onClose() {
        close();
    }

    @Override
    public void onWanderLand(String wanderLandUrl) {

    }

    @Override
    public void onBuyTickets() {

    }

    @Override
    public void onFacebookShare() {

    }

    @Override
    public void onTwitterShare() {

    }

    @Override
    public void onPageStarted() {

    }

    /**
     * MyBrowser calls this when a page finishes, which closes the loader opened in show.
     */
    @Override
    public void onPageFinished() {
        customLoader.close();
    }
}
