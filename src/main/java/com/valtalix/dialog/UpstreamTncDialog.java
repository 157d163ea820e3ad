/*
 * Presents a terms page in a WebView inside a non-cancellable dialog, with a checkbox that gates
 * the continue button. MyBrowser gets this object as its callback and reports page start and
 * finish, which open and close customLoader. The continue and close buttons each notify
 * UpstreamTncDialogCallback and then dismiss the dialog. The nested interface is the contract the
 * caller implements.
 */
package com.valtalix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtalix.R;
import com.valtalix.classes.MyBrowser;
import com.valtalix.interfaces.MyBrowserCallback;
import com.valtalix.view.custom.CustomButton;
import com.valtalix.view.custom.CustomLoader;

public class UpstreamTncDialog implements MyBrowserCallback {
    private Activity activity;
    private Dialog dialog;
    private UpstreamTncDialogCallback callback;
    private MyBrowser myBrowser;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.custom_loader)
    CustomLoader customLoader;

    @BindView(R.id.check_box)
    CheckBox checkBox;

    @BindView(R.id.button_continue)
    CustomButton buttonContinue;

    public UpstreamTncDialog(Activity activity, UpstreamTncDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new Dialog(activity, 2131886289);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558551);
        dialog.setCancelable(false);
        // MyBrowser is created before binding, but it is set on webView only in show, after bind
        // has filled the field.
        myBrowser = new MyBrowser(this);
        ButterKnife.bind(this, dialog);
    }

    public void show() {
        try {
            // The settings and the page load run on every show call, so each opening reloads the
            // page.
            webView.setWebViewClient(myBrowser);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.loadUrl("https://www.vendor.example/terms-mobile");

            // The continue button follows the checkbox. Its enabled state before the first change
            // comes from the layout.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    buttonContinue.setEnabled(isChecked);
                }
            });

            // If the activity is finishing, the page still loads but the dialog is not shown.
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

    @OnClick(R.id.button_continue)
    public void onContinue() {
        // The callback runs before the dismissal, so the dialog is still open while the caller
        // handles the choice.
        callback.onUpstreamTncContinue();
        close();
    }

    @OnClick(R.id.button_close)
    public void onClose() {
        callback.onUpstreamTncClose();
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

    /**
     * MyBrowser calls this when a page starts loading, and onPageFinished closes the loader again.
     */
    @Override
    public void onPageStarted() {
        customLoader.open();
    }

    @Override
    public void onPageFinished() {
        customLoader.close();
    }

    public interface UpstreamTncDialogCallback {
        void onUpstreamTncContinue();
        void onUpstreamTncClose();
    }
}
