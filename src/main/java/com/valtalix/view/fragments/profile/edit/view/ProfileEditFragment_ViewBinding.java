/*
 * Connects a ProfileEditFragment to the views of its layout and later disconnects it. The
 * constructor finds five text input layouts and five editable fields by id in the given root view
 * and stores them on the fragment. It also wires clicks on the birthday field and the save button
 * to the fragment's handlers. unbind may run only once; afterwards the fragment's view fields are
 * null and both listeners are removed.
 */
package com.valtalix.view.fragments.profile.edit.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valtalix.R;
import com.valtalix.view.custom.CustomEditTextBorderless;

public class ProfileEditFragment_ViewBinding implements Unbinder {
  private ProfileEditFragment target;

  private View editBirthdayView;

  private View buttonSaveView;

  /**
   * source must contain every id looked up here. A missing id, or a view of a different type,
   * makes the lookup throw with the quoted field name in its message.
   */
  public ProfileEditFragment_ViewBinding(final ProfileEditFragment target, View source) {
    this.target = target;

    View view;
    target.textInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_first_name, "field 'textInputLayoutFirstName'", TextInputLayout.class);
    target.textInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_last_name, "field 'textInputLayoutLastName'", TextInputLayout.class);
    target.textInputLayoutMobile = Utils.findRequiredViewAsType(source, R.id.text_input_layout_mobile, "field 'textInputLayoutMobile'", TextInputLayout.class);
    target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.text_input_layout_email, "field 'textInputLayoutEmail'", TextInputLayout.class);
    target.textInputLayoutBirthdate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_birthdate, "field 'textInputLayoutBirthdate'", TextInputLayout.class);
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.edit_text_first_name, "field 'editTextFirstName'", CustomEditTextBorderless.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.edit_text_last_name, "field 'editTextLastName'", CustomEditTextBorderless.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.edit_text_mobile, "field 'editTextMobile'", CustomEditTextBorderless.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'editTextEmail'", CustomEditTextBorderless.class);
    // The birthday view is both stored on the fragment and clickable. It is found once, cast for
    // the field, and kept here so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.edit_birthday, "field 'editBirthday' and method 'onBirthDate'");
    target.editBirthday = Utils.castView(view, R.id.edit_birthday, "field 'editBirthday'", CustomEditTextBorderless.class);
    editBirthdayView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not call onBirthDate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBirthDate();
      }
    });
    // The save button needs only a click handler, so the fragment gets no field for it. The view
    // is still kept here so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onSave'");
    buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileEditFragment target = this.target;
    // Clearing target first makes a second unbind fail at this check instead of working on fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayoutFirstName = null;
    target.textInputLayoutLastName = null;
    target.textInputLayoutMobile = null;
    target.textInputLayoutEmail = null;
    target.textInputLayoutBirthdate = null;
    target.editTextFirstName = null;
    target.editTextLastName = null;
    target.editTextMobile = null;
    target.editTextEmail = null;
    target.editBirthday = null;

    // Removing the listeners stops these views from holding on to the fragment through the
    // anonymous listeners after unbinding.
    editBirthdayView.setOnClickListener(null);
    editBirthdayView = null;
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
  }
}
