/*
 * Shows a non-cancellable countdown dialog with a title and day, hour, minute and second fields.
 * Callers open it with show(), then push values through the five-argument show; updates made while
 * the dialog is not showing are dropped. close, reached directly or through onStartWatching,
 * resets the four number fields to one string resource and dismisses the dialog.
 * checkIfDialogIsShowing lets callers decide whether to keep sending updates.
 */
package com.valtalix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtalix.R;
import com.valtalix.view.custom.CustomTextViewBold;

import java.util.Locale;

public class TimerDialog {
    private Activity activity;
    private Dialog dialog;

    @BindView(R.id.text_view_title)
    CustomTextViewBold textViewTitle;

    @BindView(R.id.text_view_days)
    CustomTextViewBold textViewDays;
    @BindView(R.id.text_view_hours)
    CustomTextViewBold textViewHours;
    @BindView(R.id.text_view_minutes)
    CustomTextViewBold textViewMinutes;
    @BindView(R.id.text_view_seconds)
    CustomTextViewBold textViewSeconds;

    public TimerDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, 2131886289);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558549);
        dialog.setCancelable(false);
        ButterKnife.bind(this, dialog);
    }

    public void show() {
        try {
            if(!activity.isFinishing()) {
                dialog.show();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each value is padded to at least two digits in the default locale: 5 becomes "05" and 123
     * stays "123". Values are shown as given, with no carry between units, so 75 seconds shows
     * "75".
     */
    public void show(String title, long days, long hours, long minutes, long seconds) {
        try {
            if(dialog.isShowing()) {
                textViewTitle.setText("LIVE: " + title);

                textViewDays.setText(String.format(Locale.getDefault(), "%02d", days));
                textViewHours.setText(String.format(Locale.getDefault(), "%02d", hours));
                textViewMinutes.setText(String.format(Locale.getDefault(), "%02d", minutes));
                textViewSeconds.setText(String.format(Locale.getDefault(), "%02d", seconds));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {
        if(dialog != null) {
            // Resetting before the dismiss means the next show() starts from that string rather
            // than the last counted values.
            textViewDays.setText(activity.getString(2131820827));
            textViewHours.setText(activity.getString(2131820827));
            textViewMinutes.setText(activity.getString(2131820827));
            textViewSeconds.setText(activity.getString(2131820827));
            dialog.dismiss();
        }
    }

    public boolean checkIfDialogIsShowing() {
        if(dialog == null) {
            return false;
        }

        return dialog.isShowing();
    }

    /**
     * TimerDialog_ViewBinding routes a click here. It only closes the dialog and sends no callback
     * to the caller.
     */
    @OnClick
    public void onStartWatching() {
        close();
    }
}
