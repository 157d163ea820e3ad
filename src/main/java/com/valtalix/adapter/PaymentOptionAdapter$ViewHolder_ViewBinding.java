/*
 * Binds a PaymentOptionAdapter.ViewHolder to its row: it looks up the name text, icon and parent
 * layout, sends clicks on the parent to onItemClick, and loads the selected and unselected
 * drawables from the row's context. unbind clears the view fields and the click listener, and it
 * can run only once per binding.
 */
package com.valtalix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomTextView;

public class PaymentOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionAdapter.ViewHolder target;

  private View view7f0a01da;

  public PaymentOptionAdapter$ViewHolder_ViewBinding(final PaymentOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, and the exception
    // message names the field.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", CustomTextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, 2131362138, "field 'imageViewIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutParent, "field 'layoutParent' and method 'onItemClick'");
    target.layoutParent = Utils.castView(view, R.id.layoutParent, "field 'layoutParent'", LinearLayout.class);
    // Kept so that unbind can detach the click listener from the same view.
    view7f0a01da = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    Context context = source.getContext();
    target.itemSelected = ContextCompat.getDrawable(context, 2131231510);
    target.itemUnselected = ContextCompat.getDrawable(context, 2131231511);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOptionAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.imageViewIcon = null;
    target.layoutParent = null;

    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
  }
}
