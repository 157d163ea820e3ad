/*
 * Connects TimerDialog's five text views and its start-watching click to views in the dialog's
 * layout, and undoes both in unbind. Each lookup throws IllegalStateException if the view is
 * missing or has the wrong type. A layout that drops one of these ids therefore fails at bind
 * time, inside the dialog's constructor.
 */
package com.valtalix.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomTextViewBold;

public class TimerDialog_ViewBinding implements Unbinder {
  private TimerDialog target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View buttonStartWatchingView;

  public TimerDialog_ViewBinding(final TimerDialog target, View source) {
    this.target = target;

    View view;
    target.textViewDays = Utils.findRequiredViewAsType(source, R.id.text_view_days, "field 'textViewDays'", CustomTextViewBold.class);
    target.textViewHours = Utils.findRequiredViewAsType(source, R.id.text_view_hours, "field 'textViewHours'", CustomTextViewBold.class);
    target.textViewMinutes = Utils.findRequiredViewAsType(source, R.id.text_view_minutes, "field 'textViewMinutes'", CustomTextViewBold.class);
    target.textViewSeconds = Utils.findRequiredViewAsType(source, R.id.text_view_seconds, "field 'textViewSeconds'", CustomTextViewBold.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", CustomTextViewBold.class);
    view = Utils.findRequiredView(source, 2131361874, "method 'onStartWatching'");
    buttonStartWatchingView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so rapid taps call onStartWatching once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartWatching();
      }
    });
  }

  @Override
  public void unbind() {
    TimerDialog target = this.target;
    // Calling unbind twice throws here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDays = null;
    target.textViewHours = null;
    target.textViewMinutes = null;
    target.textViewSeconds = null;
    target.textViewTitle = null;

    // Removing the listener stops a late click from reaching a dialog whose fields are now null.
    buttonStartWatchingView.setOnClickListener(null);
    buttonStartWatchingView = null;
  }
}
