/*
 * Connects a NewGenericErrorDialog to its layout: the three views go into the target's fields, the
 * action button also gets a click listener that calls onClose, and unbind, allowed once, nulls the
 * fields and removes the listener.
 */
package com.valtalix.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomButton;
import com.valtalix.view.custom.CustomTextView;

/**
 * Binds textViewTitle, textViewMessage, buttonAction, onClose. Binding throws if the layout lacks one of the views.
 */
public class NewGenericErrorDialog_ViewBinding implements Unbinder {
  private NewGenericErrorDialog target;

  private View buttonActionView;

  public NewGenericErrorDialog_ViewBinding(final NewGenericErrorDialog target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", CustomTextView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'textViewMessage'", CustomTextView.class);
    // One lookup serves both the buttonAction field and the click, so the error thrown when the
    // view is missing names both.
    view = Utils.findRequiredView(source, R.id.button_action, "field 'buttonAction' and method 'onClose'");
    target.buttonAction = Utils.castView(view, R.id.button_action, "field 'buttonAction'", CustomButton.class);
    buttonActionView = view;
    // The listener is debounced, so a fast double tap calls onClose once rather than dismissing
    // and calling back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    NewGenericErrorDialog target = this.target;
    // A repeated unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewMessage = null;
    target.buttonAction = null;

    buttonActionView.setOnClickListener(null);
    buttonActionView = null;
  }
}
