/*
 * Builds a non-cancelable dialog with no bound fields; show displays it unless the activity is
 * finishing, and Try again dismisses it and calls onTryAgain, so that button is how the user
 * closes it.
 */
package com.valtalix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtalix.R;
import com.valtalix.interfaces.DialogCallback;

/**
 * Tells the user there is no connection. Try again closes it and reports onTryAgain.
 */
public class NoInternetDialog {
    private Activity activity;
    private Dialog dialog;
    private DialogCallback callback;

    public NoInternetDialog(Activity activity, DialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new Dialog(activity, 2131886289);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_no_internet);
        dialog.setCancelable(false);
        // Binding only attaches the Try again click, and it throws if the layout lacks that
        // button.
        ButterKnife.bind(this, dialog);
    }

    public void show() {
        try {
            if(!activity.isFinishing()) {
                // Exceptions from showing the dialog are printed, not thrown.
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
        close();
        callback.onTryAgain();
    }
}
