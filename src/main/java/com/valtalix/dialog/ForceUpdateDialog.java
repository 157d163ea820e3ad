/*
 * Builds one non-cancelable dialog in the constructor; show() sets the "Maybe later" button's
 * visibility and displays it, and the two click handlers, wired through ButterKnife, dismiss the
 * dialog before they forward to the callback.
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
import com.valtalix.interfaces.ForceUpdateDialogCallback;
import com.valtalix.view.custom.CustomButton;

/**
 * Asks the user to update the app. Update reports onDownloadUpdate; "Maybe later" shows only for
 * an optional update and reports onMaybeLater. Each closes the dialog first.
 */
public class ForceUpdateDialog {
    private Activity activity;
    private Dialog dialog;
    private ForceUpdateDialogCallback callback;

    @BindView(R.id.button_maybe_later)
    CustomButton buttonMaybeLater;

    public ForceUpdateDialog(Activity activity, ForceUpdateDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new Dialog(activity, 2131886289);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_force_update);
        // With cancel off, back presses and outside taps leave the dialog open, so only the
        // buttons close it.
        dialog.setCancelable(false);
        // This must come after setContentView, because binding looks up both buttons in the
        // dialog's content and throws if either is absent.
        ButterKnife.bind(this, dialog);
    }

    public void show(boolean isMandatory) {
        try {
            // For example, show(true) hides the later button entirely, which leaves Update as the
            // only choice.
            buttonMaybeLater.setVisibility(isMandatory ? View.GONE : View.VISIBLE);
            // The dialog is not shown over a finishing activity, where adding a window can fail;
            // any other exception here is printed, not thrown.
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

    @OnClick(R.id.button_update)
    public void onDownloadUpdate() {
        close();
        callback.onDownloadUpdate();
    }

    @OnClick(R.id.button_maybe_later)
    public void onMaybeLater() {
        close();
        callback.onMaybeLater();
    }
}
