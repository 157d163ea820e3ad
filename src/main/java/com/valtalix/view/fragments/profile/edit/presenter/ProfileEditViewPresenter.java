package com.valtalix.view.fragments.profile.edit.presenter;

import com.valtalix.view.fragments.login.presenter.LoginPresenter;
import com.valtalix.view.fragments.profile.edit.view.ProfileEditView;

import java.util.Locale;

public class ProfileEditViewPresenter {
    private ProfileEditView view;

    public ProfileEditViewPresenter(ProfileEditView view) {
        this.view = view;
    }

    /**
     * Reports each field's error (null when it is fine), then onCompleteFields when all are fine.
     * Mobile: the sign-in's rule for the signed-in user's country (isoCode).
     */
    public void checkFields(String firstName, String lastName, String mobile, String email, String birthdate, String isoCode) {
        String firstNameError = firstName.trim().isEmpty() ? "Please enter your first name." : null;
        String lastNameError = lastName.trim().isEmpty() ? "Please enter your last name." : null;
        String emailError = email.trim().isEmpty() ? "Please enter your email address."
                : !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "Please enter a valid email address." : null;
        String birthDateError = birthdate.trim().isEmpty() ? "Please enter your birth date." : null;
        view.onFirstNameError(firstNameError);
        view.onLastNameError(lastNameError);
        view.onEmailError(emailError);
        view.onBirthDateError(birthDateError);
        if (LoginPresenter.checkMobile(view, mobile.trim(), isoCode)
                && firstNameError == null && lastNameError == null && emailError == null && birthDateError == null)
            view.onCompleteFields();
    }

    /**
     * The date picker's choice (month counted from 0) as the yyyy-MM-dd the server keeps.
     */
    public void setBirthDate(int year, int month, int dayOfMonth) {
        view.displayBirthDate(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
    }
}
