/*
 * Binds a ProfileMenuItemAdapter.ViewHolder to its row: it looks up the label text, SMS switch and
 * arrow icon, and sends clicks on the parent layout to onItemClick. The parent layout itself is
 * not stored on the holder. unbind clears the three view fields and the click listener and can run
 * only once.
 */
package com.valtalix.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomTextView;

public class ProfileMenuItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileMenuItemAdapter.ViewHolder target;

  private View view7f0a01da;

  public ProfileMenuItemAdapter$ViewHolder_ViewBinding(
      final ProfileMenuItemAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type, and the message names the field.
    target.textViewItem = Utils.findRequiredViewAsType(source, 2131362587, "field 'textViewItem'", CustomTextView.class);
    target.switchSms = Utils.findRequiredViewAsType(source, R.id.switchSms, "field 'switchSms'", SwitchCompat.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutParent, "method 'onItemClick'");
    // Kept so that unbind can detach the click listener.
    view7f0a01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileMenuItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewItem = null;
    target.switchSms = null;
    target.ivArrow = null;

    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
  }
}
