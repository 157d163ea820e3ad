/*
 * Holds one non-cancelable dialog built in the constructor: show puts in the message and displays
 * it, Create account dismisses it and calls onCreateAccount, and Close only dismisses it, so the
 * callback hears nothing for that choice.
 */
package com.valtalix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtalix.R;
import com.valtalix.interfaces.NoAccountDialogCallback;
import com.valtalix.view.custom.CustomTextView;

/**
 * Tells the user the number has no account. Create account closes it and reports
 * onCreateAccount; Close only closes it.
 */
public class NoAccountDialog {
    private Activity activity;
    private Dialog dialog;
    private NoAccountDialogCallback callback;

    @BindView(R.id.text_view_message)
    CustomTextView textViewMessage;

    public NoAccountDialog(Activity activity, NoAccountDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new Dialog(activity, 2131886289);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_no_account);
        dialog.setCancelable(false);
        // Binding after setContentView lets it find the message view and both buttons.
        ButterKnife.bind(this, dialog);
    }

    public void show(String message) {
        try {
            // The message is set before the finishing check, and the try block prints any
            // exception instead of passing it on.
            textViewMessage.setText(message);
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

    @OnClick(R.id.button_create_account)
    public void onCreateAccount() {
        close();
        callback.onCreateAccount();
    }

    /**
     * This dismisses without a callback, so the caller gets no signal that the user declined.
     */
    @OnClick(R.id.button_close)
    public void onClose() {
        close();
    }
}
