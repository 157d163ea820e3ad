/*
 * The constructor creates one non-cancelable dialog; each show call puts the given message into
 * textViewMessage and displays it, and OK dismisses it before calling onMaintenanceDialogOk, with
 * the view and the click wired through ButterKnife.
 */
package com.valtalix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtalix.R;
import com.valtalix.interfaces.MaintenanceDialogCallback;
import com.valtalix.view.custom.CustomTextView;

/**
 * Shows the server's maintenance message. OK closes it and reports onMaintenanceDialogOk.
 */
public class MaintenanceDialog {
    private Activity activity;
    private Dialog dialog;
    private MaintenanceDialogCallback callback;

    @BindView(R.id.text_view_message)
    CustomTextView textViewMessage;

    public MaintenanceDialog(Activity activity, MaintenanceDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new Dialog(activity, 2131886289);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_maintenance);
        dialog.setCancelable(false);
        // This runs after setContentView so that the message view and the OK button exist to be
        // found.
        ButterKnife.bind(this, dialog);
    }

    public void show(String message) {
        try {
            // The text is set even when the activity is finishing and nothing is shown; exceptions
            // raised in this block are printed, not thrown.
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

    @OnClick(R.id.button_ok)
    public void onOk() {
        close();
        callback.onMaintenanceDialogOk();
    }
}
