/*
 * ButterKnife.bind creates this for a NoAccountDialog: it fills textViewMessage and gives each
 * button a debounced listener that calls onCreateAccount or onClose, and unbind clears the field
 * and both listeners once.
 */
package com.valtalix.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomTextView;

/**
 * Binds textViewMessage, onCreateAccount, onClose. Binding throws if the layout lacks one of the views.
 */
public class NoAccountDialog_ViewBinding implements Unbinder {
  private NoAccountDialog target;

  private View buttonCreateAccountView;

  private View buttonCloseView;

  public NoAccountDialog_ViewBinding(final NoAccountDialog target, View source) {
    this.target = target;

    View view;
    // This fails with an exception that names the field if the view is missing or is not a
    // CustomTextView.
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'textViewMessage'", CustomTextView.class);
    // Only the click is bound for this button, so no field is set, and the view is kept only so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.button_create_account, "method 'onCreateAccount'");
    buttonCreateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onClose'");
    buttonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    NoAccountDialog target = this.target;
    // A repeated unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;

    buttonCreateAccountView.setOnClickListener(null);
    buttonCreateAccountView = null;
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
