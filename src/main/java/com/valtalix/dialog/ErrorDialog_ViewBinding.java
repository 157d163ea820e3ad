/*
 * Binds ErrorDialog's text view and both buttons, keeping each button both as a typed field and as
 * a click target, and releases them in unbind.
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
 * Binds the message and the two buttons with their clicks. Binding throws if the layout lacks one.
 */
public class ErrorDialog_ViewBinding implements Unbinder {
  private ErrorDialog target;

  private View buttonTryAgainView;

  private View buttonCancelView;

  /**
   * Called by ButterKnife.bind in ErrorDialog's constructor with the dialog's view.
   */
  public ErrorDialog_ViewBinding(final ErrorDialog target, View source) {
    this.target = target;

    View view;
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'textViewMessage'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.button_try_again, "field 'buttonTryAgain' and method 'onTryAgain'");
    // castView throws if the view found under this id is not a CustomButton.
    target.buttonTryAgain = Utils.castView(view, R.id.button_try_again, "field 'buttonTryAgain'", CustomButton.class);
    buttonTryAgainView = view;
    // Debounced, so a quick double tap on Try again reports it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'onCancel'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", CustomButton.class);
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ErrorDialog target = this.target;
    // Unbinding twice throws, because the first call clears target and this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;
    target.buttonTryAgain = null;
    target.buttonCancel = null;

    // Listeners are removed so the kept views stop calling into the dialog.
    buttonTryAgainView.setOnClickListener(null);
    buttonTryAgainView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
