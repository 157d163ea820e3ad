/*
 * Binds UpstreamTncDialog's checkbox, continue button, web view and loader, and routes clicks on
 * the continue and close buttons to onContinue and onClose. unbind nulls the four fields and
 * removes both click listeners. The two button views are kept only for that purpose.
 */
package com.valtalix.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomButton;
import com.valtalix.view.custom.CustomLoader;

public class UpstreamTncDialog_ViewBinding implements Unbinder {
  private UpstreamTncDialog target;

  private View buttonCloseView;

  private View buttonContinueView;

  public UpstreamTncDialog_ViewBinding(final UpstreamTncDialog target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    // The continue button is both a field and a click target. It is found once as a plain View for
    // the listener and then cast, and castView throws IllegalStateException if it is not a
    // CustomButton.
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'onContinue'");
    target.buttonContinue = Utils.castView(view, R.id.button_continue, "field 'buttonContinue'", CustomButton.class);
    buttonContinueView = view;
    // Debouncing drops further clicks until the main thread has handled the current one, so a
    // double tap sends onUpstreamTncContinue only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.customLoader = Utils.findRequiredViewAsType(source, R.id.custom_loader, "field 'customLoader'", CustomLoader.class);
    // The close button has no field, so only its view is kept, to detach the listener in unbind.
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
    UpstreamTncDialog target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.buttonContinue = null;
    target.webView = null;
    target.customLoader = null;

    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
