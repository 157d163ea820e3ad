/*
 * Looks up WebViewDialog's web view and loader in the dialog's view, and routes clicks on the
 * close button to onClose through a debounced listener. unbind nulls both fields and detaches the
 * listener. It throws IllegalStateException if called a second time.
 */
package com.valtalix.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomLoader;

public class WebViewDialog_ViewBinding implements Unbinder {
  private WebViewDialog target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View buttonCloseView;

  public WebViewDialog_ViewBinding(final WebViewDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing or the view has the wrong
    // type, and that error surfaces inside the dialog's constructor.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.customLoader = Utils.findRequiredViewAsType(source, R.id.custom_loader, "field 'customLoader'", CustomLoader.class);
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
    WebViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.customLoader = null;

    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
