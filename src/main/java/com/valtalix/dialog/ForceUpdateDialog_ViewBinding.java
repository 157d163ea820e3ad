/*
 * ButterKnife.bind creates this for a ForceUpdateDialog: it finds both buttons in the dialog's
 * content, stores the later button in the target's field and routes each click to the matching
 * target method, and unbind undoes this once.
 */
package com.valtalix.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomButton;

/**
 * Binds buttonMaybeLater, onDownloadUpdate, onMaybeLater. Binding throws if the layout lacks one of the views.
 */
public class ForceUpdateDialog_ViewBinding implements Unbinder {
  private ForceUpdateDialog target;

  private View buttonUpdateView;

  private View buttonMaybeLaterView;

  public ForceUpdateDialog_ViewBinding(final ForceUpdateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_update, "method 'onDownloadUpdate'");
    buttonUpdateView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a double tap reports onDownloadUpdate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_maybe_later, "field 'buttonMaybeLater' and method 'onMaybeLater'");
    // castView throws if the view is not a CustomButton, and its message names the field.
    target.buttonMaybeLater = Utils.castView(view, R.id.button_maybe_later, "field 'buttonMaybeLater'", CustomButton.class);
    buttonMaybeLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaybeLater();
      }
    });
  }

  @Override
  public void unbind() {
    ForceUpdateDialog target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonMaybeLater = null;

    buttonUpdateView.setOnClickListener(null);
    buttonUpdateView = null;
    buttonMaybeLaterView.setOnClickListener(null);
    buttonMaybeLaterView = null;
  }
}
