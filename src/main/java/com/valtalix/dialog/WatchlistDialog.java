/*
 * Shows a non-cancellable, untitled dialog with a message, then dismisses it after two seconds and
 * calls onWatchlistDialogDismiss. The constructor builds the dialog and binds textViewMessage
 * through WatchlistDialog_ViewBinding. show sets the text, displays the dialog and posts the
 * delayed close.
 */
package com.valtalix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtalix.R;
import com.valtalix.interfaces.WatchlistDialogCallback;
import com.valtalix.view.custom.CustomTextView;

public class WatchlistDialog {
    private Activity activity;
    private Dialog dialog;
    private WatchlistDialogCallback callback;

    @BindView(R.id.text_view_message)
    CustomTextView textViewMessage;

    public WatchlistDialog(Activity activity, WatchlistDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new Dialog(activity, 2131886289);
        // The feature request must come before setContentView, and the content must exist before
        // bind looks up views.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558553);
        dialog.setCancelable(false);
        ButterKnife.bind(this, dialog);
    }

    public void show(String message) {
        try {
            textViewMessage.setText(message);
            // A finishing activity gets neither the dialog nor the timer, so no dismiss callback
            // follows.
            if(!activity.isFinishing()) {
                dialog.show();
                // The Handler uses the calling thread's looper. Each call posts its own runnable,
                // so two quick calls give two callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A destroyed activity has no window to dismiss from and no caller left.
                        if(activity.isDestroyed()) {
                            return;
                        }
                        close();
                        callback.onWatchlistDialogDismiss();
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
