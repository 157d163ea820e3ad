/*
 * A reusable yes/no dialog tied to one activity; show can be called again with a new message.
 */
package com.valtalix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtalix.R;
import com.valtalix.interfaces.ConfirmationCallback;
import com.valtalix.view.custom.CustomTextView;

/**
 * Asks a yes/no question. Yes closes it and reports onConfirm; No only closes it.
 */
public class ConfirmationDialog {
    private Activity activity;
    private Dialog dialog;
    private ConfirmationCallback callback;

    @BindView(R.id.text_view_message)
    CustomTextView textViewMessage;

    public ConfirmationDialog(Activity activity, ConfirmationCallback callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new Dialog(activity, 2131886289);
        // Must come before setContentView, which the platform requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);
        // Back presses and outside taps do not close it, so only the two buttons do.
        dialog.setCancelable(false);
        // Binding needs the content view set above; otherwise the required views are not found and
        // binding throws.
        ButterKnife.bind(this, dialog);
    }

    public void show(String message) {
        try {
            textViewMessage.setText(message);
            // Skipped while the activity is finishing; any failure while showing is printed and
            // swallowed.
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

    @OnClick(R.id.button_yes)
    public void onYes() {
        close();
        callback.onConfirm();
    }

    @OnClick(R.id.button_no)
    public void onNo() {
        close();
    }
}
