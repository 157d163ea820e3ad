/*
 * Binds SplashActivity's views and click handlers to a ButterKnife layout source and undoes this
 * in unbind. Seven views are looked up as typed fields, and three buttons get debounced click
 * listeners that call methods on the activity. Each button is kept in a field so its listener can
 * be removed later.
 */
package com.valtalix.view.activities.splash.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomFacebookButton;
import com.valtalix.view.custom.CustomFieldMobile;
import com.valtalix.view.custom.CustomLoader;
import com.valtalix.view.custom.CustomTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131361902;

  private View view2131362730;

  private View view2131362562;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class makes ButterKnife throw
   * before the constructor finishes.
   */
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.image_view_logo, "field 'imageViewLogo'", ImageView.class);
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", LinearLayout.class);
    target.customFacebookButton = Utils.findRequiredViewAsType(source, R.id.custom_facebook_button, "field 'customFacebookButton'", CustomFacebookButton.class);
    target.textViewEnvironment = Utils.findRequiredViewAsType(source, R.id.text_view_environment, "field 'textViewEnvironment'", CustomTextView.class);
    target.customLoader = Utils.findRequiredViewAsType(source, R.id.custom_loader, "field 'customLoader'", CustomLoader.class);
    target.customLoaderLogin = Utils.findRequiredViewAsType(source, R.id.custom_loader_login, "field 'customLoaderLogin'", CustomLoader.class);
    target.customFieldMobile = Utils.findRequiredViewAsType(source, R.id.custom_field_mobile, "field 'customFieldMobile'", CustomFieldMobile.class);
    // The view is saved in a field only so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onLogin'");
    view2131361902 = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, which prevents a double tap from calling onLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_register_now, "method 'onRegisterNow'");
    view2131362730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegisterNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_continue_as_guest, "method 'onContinueAsGuest'");
    view2131362562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueAsGuest();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLogo = null;
    target.layoutButtons = null;
    target.customFacebookButton = null;
    target.textViewEnvironment = null;
    target.customLoader = null;
    target.customLoaderLogin = null;
    target.customFieldMobile = null;

    // Removing the listeners stops the anonymous listeners from keeping the activity reachable
    // through the views.
    view2131361902.setOnClickListener(null);
    view2131361902 = null;
    view2131362730.setOnClickListener(null);
    view2131362730 = null;
    view2131362562.setOnClickListener(null);
    view2131362562 = null;
  }
}
