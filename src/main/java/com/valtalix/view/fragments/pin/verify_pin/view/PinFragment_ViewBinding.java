/*
 * Connects a PinFragment to its inflated layout with ButterKnife: the constructor fills the
 * fragment's view fields by id, wires the forgot-PIN and back clicks to the fragment's methods and
 * loads the header string and dot drawables, and unbind later detaches it. The required-view
 * lookups throw if the layout lacks any of these ids.
 */
package com.valtalix.view.fragments.pin.verify_pin.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomEditText;
import com.valtalix.view.custom.CustomTextView;

/**
 * Binds the PIN screen's dots row, hidden entry field, header and "forgot PIN" text, the back and
 * forgot-PIN clicks, the header string and the two dot drawables.
 */
public class PinFragment_ViewBinding implements Unbinder {
  private PinFragment target;

  private View textViewForgotPinView;

  /**
   * The back view has no field on the fragment, so this reference is the only one unbind can use
   * to remove its listener.
   */
  private View viewBackView;

  @UiThread
  public PinFragment_ViewBinding(final PinFragment target, View source) {
    this.target = target;

    View view;
    target.layoutPin = Utils.findRequiredViewAsType(source, R.id.layout_pin, "field 'layoutPin'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text_pin, "field 'editText'", CustomEditText.class);
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_pin_header, "field 'textViewHeader'", CustomTextView.class);
    // The forgot-PIN text is both a field and the onForgotPin click target.
    view = Utils.findRequiredView(source, R.id.text_view_forgot_pin, "field 'textViewForgotPin' and method 'onForgotPin'");
    target.textViewForgotPin = Utils.castView(view, R.id.text_view_forgot_pin, "field 'textViewForgotPin'", CustomTextView.class);
    textViewForgotPinView = view;
    // The debouncing listener lets a quick double tap reach onForgotPin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pin_back, "method 'onBack'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });

    // The string and drawables are read once here, and unlike the view fields they are not cleared
    // by unbind.
    Context context = source.getContext();
    target.enterPin = context.getResources().getString(R.string.pin_enter);
    target.defaultPin = ContextCompat.getDrawable(context, R.drawable.pin_dot_default);
    target.inputPin = ContextCompat.getDrawable(context, R.drawable.pin_dot_input);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinFragment target = this.target;
    // The target is nulled first, so a second unbind throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPin = null;
    target.editText = null;
    target.textViewHeader = null;
    target.textViewForgotPin = null;

    // Removing the listeners stops the views from reaching the fragment after unbinding.
    textViewForgotPinView.setOnClickListener(null);
    textViewForgotPinView = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
  }
}
