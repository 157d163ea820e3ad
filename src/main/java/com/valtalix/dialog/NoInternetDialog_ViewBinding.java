/*
 * Attaches NoInternetDialog's Try again button to onTryAgain through a debounced listener; unbind,
 * allowed once, removes the listener and drops the target.
 */
package com.valtalix.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;

/**
 * Binds onTryAgain. Binding throws if the layout lacks one of the views.
 */
public class NoInternetDialog_ViewBinding implements Unbinder {
  private NoInternetDialog target;

  private View buttonTryAgainView;

  public NoInternetDialog_ViewBinding(final NoInternetDialog target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no button_try_again, and the message names onTryAgain.
    view = Utils.findRequiredView(source, R.id.button_try_again, "method 'onTryAgain'");
    buttonTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    NoInternetDialog target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops later clicks from reaching a dialog that has been unbound.
    buttonTryAgainView.setOnClickListener(null);
    buttonTryAgainView = null;
  }
}
