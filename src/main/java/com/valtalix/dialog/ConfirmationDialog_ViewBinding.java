/*
 * Connects the dialog's message field and its two button handlers to views found in the dialog,
 * and undoes this in unbind.
 */
package com.valtalix.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomTextView;

/**
 * Binds textViewMessage, onYes, onNo. Binding throws if the layout lacks one of the views.
 */
public class ConfirmationDialog_ViewBinding implements Unbinder {
  private ConfirmationDialog target;

  /**
   * Kept so unbind can clear the click listener.
   */
  private View buttonYesView;

  private View buttonNoView;

  /**
   * Runs from ButterKnife.bind in the dialog's constructor.
   */
  public ConfirmationDialog_ViewBinding(final ConfirmationDialog target, View source) {
    this.target = target;

    View view;
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'textViewMessage'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.button_yes, "method 'onYes'");
    buttonYesView = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // double tap reports onYes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_no, "method 'onNo'");
    buttonNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNo();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;

    // Clearing the listeners drops the views' references to the dialog object.
    buttonYesView.setOnClickListener(null);
    buttonYesView = null;
    buttonNoView.setOnClickListener(null);
    buttonNoView = null;
  }
}
