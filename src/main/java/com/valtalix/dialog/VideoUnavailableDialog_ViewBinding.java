/*
 * Attaches a debounced click listener to a view looked up by resource id in the dialog's content;
 * the listener calls onOk. unbind removes the listener. The dialog has no bound fields, so the
 * button view is the only state held here.
 */
package com.valtalix.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoUnavailableDialog_ViewBinding implements Unbinder {
  private VideoUnavailableDialog target;

  private View buttonOkView;

  public VideoUnavailableDialog_ViewBinding(final VideoUnavailableDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the layout has no view with this id.
    view = Utils.findRequiredView(source, 2131361876, "method 'onOk'");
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
    VideoUnavailableDialog target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
