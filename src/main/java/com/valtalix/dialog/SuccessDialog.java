/*
 * Shows a non-cancellable, untitled dialog with a caller-supplied message, then dismisses it after
 * two seconds and reports to SuccessDialogCallback. The constructor builds the dialog once and
 * lets ButterKnife fill textViewMessage through SuccessDialog_ViewBinding. show then sets the
 * text, displays the dialog and posts the delayed close on a Handler.
 */
package com.valtalix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtalix.R;
import com.valtalix.interfaces.SuccessDialogCallback;
import com.valtalix.view.custom.CustomTextView;

public class SuccessDialog {
    private Activity activity;
    private Dialog dialog;
    private SuccessDialogCallback callback;

    @BindView(R.id.text_view_message)
    CustomTextView textViewMessage;

    public SuccessDialog(Activity activity, SuccessDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new Dialog(activity, 2131886289);
        // The feature request must come before setContentView, and the content must exist before
        // bind, because binding looks the views up in the dialog's window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558548);
        dialog.setCancelable(false);
        ButterKnife.bind(this, dialog);
    }

    public void show(String message) {
        try {
            textViewMessage.setText(message);
            // A finishing activity gets neither the dialog nor the timer, so no callback follows
            // for that message.
            if(!activity.isFinishing()) {
                dialog.show();
                // new Handler() uses the calling thread's looper. Each call posts its own
                // runnable, so two calls within 2000 ms give two dismissals and two callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A destroyed activity has no window to dismiss from and no caller left.
                        if(activity.isDestroyed()) {
                            return;
                        }
                        // Dismissing first means the dialog is already gone when the caller
                        // reacts.
                        close();
                        callback.onSuccessDialogOk();
                    }
                }, 2000);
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
}
