/*
 * Callbacks a presenter uses to drive the profile edit screen: showing a birth date, field errors,
 * focus changes and completion, plus the inherited mobile and fields contracts.
 */
package com.valtalix.view.fragments.profile.edit.view;

import com.valtalix.presenter.mobile.MobileView;
import com.valtalix.view.interfaces.standard.FieldsView;

public interface ProfileEditView extends MobileView, FieldsView {

    public void onHasFocus();

    public void displayBirthDate(String birthDate);

    /**
     * A null error clears the field's error.
     */
    public void onFirstNameError(String error);

    public void onLastNameError(String error);

    public void onEmailError(String error);

    public void onBirthDateError(String error);

    public void onCompleteFields();
}
