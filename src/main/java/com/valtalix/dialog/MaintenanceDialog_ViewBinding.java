/*
 * This wires a MaintenanceDialog when ButterKnife binds it: it finds the message view as a
 * CustomTextView and hooks the OK button to onOk, and unbind clears both once.
 */
package com.valtalix.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomTextView;

/**
 * Binds textViewMessage, onOk. Binding throws if the layout lacks one of the views.
 */
public class MaintenanceDialog_ViewBinding implements Unbinder {
  private MaintenanceDialog target;

  private View buttonOkView;

  public MaintenanceDialog_ViewBinding(final MaintenanceDialog target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no text_view_message or if that view is not a CustomTextView,
    // so MaintenanceDialog's constructor fails at bind time.
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'textViewMessage'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOk'");
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceDialog target = this.target;
    // unbind may run only once; after that, target is null and this line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;

    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
