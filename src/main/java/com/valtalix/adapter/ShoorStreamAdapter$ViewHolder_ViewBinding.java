/*
 * Connects a ShoorStreamAdapter.ViewHolder to the views of its inflated row. The constructor looks
 * up each required child of source and stores it in the holder's fields. It also wires a debounced
 * click on the flipper layout to onTicketClick and resolves the red and white colours from the
 * row's context. unbind reverses this once, nulling the holder's view fields and detaching the
 * listener. The held target marks whether the binding is still live, so the constructor must run
 * before the holder reads any field.
 */
package com.valtalix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomPlaceholder;
import com.valtalix.view.custom.CustomTextView;
import com.valtalix.view.custom.CustomTextViewBold;

public class ShoorStreamAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set in the constructor and nulled by unbind, so a second unbind call finds
   * null and throws.
   */
  private ShoorStreamAdapter.ViewHolder target;

  /**
   * The flipper view that received the click listener, kept so unbind can detach it.
   */
  private View view2131362266;

  @UiThread
  public ShoorStreamAdapter$ViewHolder_ViewBinding(final ShoorStreamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.customPlaceholder = Utils.findRequiredViewAsType(source, R.id.custom_placeholder, "field 'customPlaceholder'", CustomPlaceholder.class);
    target.textViewMovie = Utils.findRequiredViewAsType(source, R.id.text_view_movie, "field 'textViewMovie'", CustomTextViewBold.class);
    target.textViewRuntime = Utils.findRequiredViewAsType(source, R.id.text_view_runtime, "field 'textViewRuntime'", CustomTextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.text_view_type, "field 'textViewType'", CustomTextView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", FrameLayout.class);
    target.layoutRating = Utils.findRequiredViewAsType(source, R.id.layout_rating, "field 'layoutRating'", FrameLayout.class);
    target.layoutDivider = Utils.findRequiredViewAsType(source, R.id.layout_divider, "field 'layoutDivider'", FrameLayout.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'layoutTag'", FrameLayout.class);
    target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.text_view_subtitle, "field 'textViewSubtitle'", CustomTextView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.image_view_logo, "field 'imageViewLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_flipper, "method 'onTicketClick'");
    view2131362266 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a burst of taps
    // reaches onTicketClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketClick();
      }
    });
    // Colours are resolved once per holder from the row's context, so they follow that context's
    // theme.
    Context context = source.getContext();
    target.red = ContextCompat.getColor(context, R.color.red);
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the field before releasing anything makes any later unbind fail fast with the
    // exception below.
    ShoorStreamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customPlaceholder = null;
    target.textViewMovie = null;
    target.textViewRuntime = null;
    target.textViewType = null;
    target.layoutDate = null;
    target.layoutRating = null;
    target.layoutDivider = null;
    target.layoutTag = null;
    target.textViewSubtitle = null;
    target.imageViewLogo = null;

    // The colour fields are ints and stay as they are; only views and the listener are released.
    view2131362266.setOnClickListener(null);
    view2131362266 = null;
  }
}
