/*
 * Fills WatchlistDialog's message field from the dialog's view when ButterKnife.bind runs, and
 * clears it in unbind. A second unbind throws IllegalStateException.
 */
package com.valtalix.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomTextView;

public class WatchlistDialog_ViewBinding implements Unbinder {
  private WatchlistDialog target;

  public WatchlistDialog_ViewBinding(WatchlistDialog target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the view is missing or is not a CustomTextView.
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'textViewMessage'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    WatchlistDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;
  }
}
