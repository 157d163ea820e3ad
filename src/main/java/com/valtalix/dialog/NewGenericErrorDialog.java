/*
 * One reusable dialog: the constructor builds and binds it, each show call refills the title,
 * message and button label from its arguments and displays it, and the single button dismisses it
 * and then calls onNewGenericDialogClose.
 */
package com.valtalix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtalix.R;
import com.valtalix.view.custom.CustomButton;
import com.valtalix.view.custom.CustomTextView;

/**
 * Shows a title, a message and one button with the given text. The button closes it and reports
 * onNewGenericDialogClose.
 */
public class NewGenericErrorDialog {

    /**
     * The caller implements this interface; its only method is called from onClose after the
     * dialog has been dismissed.
     */
    public interface NewGenericDialogCallback {
        void onNewGenericDialogClose();
    }

    private Activity activity;
    private Dialog dialog;
    private NewGenericDialogCallback callback;

    @BindView(R.id.text_view_title)
    CustomTextView textViewTitle;

    @BindView(R.id.text_view_message)
    CustomTextView textViewMessage;

    @BindView(R.id.button_action)
    CustomButton buttonAction;

    public NewGenericErrorDialog(Activity activity, NewGenericDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new Dialog(activity, 2131886289);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_new_generic_error);
        // Back presses and outside taps do not close the dialog, so the button is the way out.
        dialog.setCancelable(false);
        ButterKnife.bind(this, dialog);
    }

    public void show(String title, String message, String buttonText) {
        try {
            textViewTitle.setText(title);
            textViewMessage.setText(message);
            // Calling show again replaces all three texts in the same dialog and its views.
            buttonAction.setText(buttonText);
            // A finishing activity gets no dialog, and any exception in this block is printed
            // instead of thrown.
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

    @OnClick(R.id.button_action)
    public void onClose() {
        close();
        callback.onNewGenericDialogClose();
    }
}
