/*
 * Shows a non-cancellable, untitled dialog whose only action is a click that dismisses it, routed
 * to onOk by VideoUnavailableDialog_ViewBinding. No callback tells the caller about the dismissal.
 */
package com.valtalix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class VideoUnavailableDialog {
    private Activity activity;
    private Dialog dialog;

    public VideoUnavailableDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, 2131886289);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558552);
        dialog.setCancelable(false);
        ButterKnife.bind(this, dialog);
    }

    /**
     * Exceptions are printed and swallowed, so a failure leaves the dialog closed without telling
     * the caller.
     */
    public void show() {
        try {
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
    public void onOk() {
        close();
    }
}
