/*
 * One error dialog per activity, shown with or without a retry button; the same instance can be
 * shown again after it closes.
 */
package com.valtalix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtalix.R;
import com.valtalix.interfaces.DialogCallback;
import com.valtalix.view.custom.CustomButton;
import com.valtalix.view.custom.CustomTextView;

/**
 * Shows an error. show(message) has one OK button; showWithRetry(message) adds Try again. OK and
 * Cancel report onCancel, Try again reports onTryAgain, each after the dialog closes.
 */
public class ErrorDialog {
    private Activity activity;
    private Dialog dialog;
    private DialogCallback callback;

    @BindView(R.id.text_view_message)
    CustomTextView textViewMessage;

    @BindView(R.id.button_try_again)
    CustomButton buttonTryAgain;

    @BindView(R.id.button_cancel)
    CustomButton buttonCancel;

    public ErrorDialog(Activity activity, DialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new Dialog(activity, 2131886289);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_error);
        // Not cancelable, so the dialog closes only through one of the two buttons, and each one
        // reports to the callback.
        dialog.setCancelable(false);
        ButterKnife.bind(this, dialog);
    }

    public void show(String message) {
        // Both show methods set visibility and label every time, because a reused dialog would
        // otherwise keep Try again from an earlier showWithRetry.
        buttonTryAgain.setVisibility(View.GONE);
        buttonCancel.setText(R.string.widgets_ok);
        open(message);
    }

    /**
     * Follows the same message path as show, with Try again visible and the other button labelled
     * Cancel.
     */
    public void showWithRetry(String message) {
        buttonTryAgain.setVisibility(View.VISIBLE);
        buttonCancel.setText(R.string.widgets_cancel);
        open(message);
    }

    private void open(String message) {
        try {
            textViewMessage.setText(message);
            // Not shown while the activity is finishing; errors while setting the text or showing
            // are printed and swallowed.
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

    @OnClick(R.id.button_try_again)
    public void onTryAgain() {
        // Closes before the callback runs, so a retry that shows this dialog again starts from a
        // closed one.
        close();
        callback.onTryAgain();
    }

    @OnClick(R.id.button_cancel)
    public void onCancel() {
        close();
        callback.onCancel();
    }
}
