/*
 * The fragment is injected in onAttach through BaseFragment, then onCreateView binds the views and
 * starts the profile load. Save runs ProfileEditViewPresenter's checks, which call back into the
 * field error setters and, when every field passes, into onCompleteFields, which sends the update
 * through ProfileEditPresenter. Both requests are stored in lastRequest, so the error dialog's
 * retry repeats whichever ran last, and the loader overlay shows while either is in flight.
 */
package com.valtalix.view.fragments.profile.edit.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.valtalix.R;
import com.valtalix.api.OttApiService;
import com.valtalix.classes.analytics.GoogleAnalytics;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.dialog.SuccessDialog;
import com.valtalix.interfaces.DialogCallback;
import com.valtalix.interfaces.SuccessDialogCallback;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.KeyboardHelper;
import com.valtalix.utils.UserHelper;
import com.valtalix.view.custom.CustomEditTextBorderless;
import com.valtalix.view.custom.CustomLoader;
import com.valtalix.view.fragments.base_fragment.BaseFragment;
import com.valtalix.view.fragments.profile.edit.model.ProfileData;
import com.valtalix.view.fragments.profile.edit.model.ProfileResponse;
import com.valtalix.view.fragments.profile.edit.presenter.ProfileEditPresenter;
import com.valtalix.view.fragments.profile.edit.presenter.ProfileEditViewPresenter;

import java.util.Calendar;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;

/**
 * The profile form: loads the user's profile, checks the fields on Save, sends them and shows the
 * server's message in SuccessDialog, which then returns to the profile menu.
 */
public class ProfileEditFragment extends BaseFragment implements ProfileEditView, ProfileEdit, SuccessDialogCallback, DialogCallback {

    @BindView(R.id.text_input_layout_first_name)
    TextInputLayout textInputLayoutFirstName;
    @BindView(R.id.text_input_layout_last_name)
    TextInputLayout textInputLayoutLastName;
    @BindView(R.id.text_input_layout_mobile)
    TextInputLayout textInputLayoutMobile;
    @BindView(R.id.text_input_layout_email)
    TextInputLayout textInputLayoutEmail;
    @BindView(R.id.text_input_layout_birthdate)
    TextInputLayout textInputLayoutBirthdate;
    @BindView(R.id.edit_text_first_name)
    CustomEditTextBorderless editTextFirstName;
    @BindView(R.id.edit_text_last_name)
    CustomEditTextBorderless editTextLastName;
    @BindView(R.id.edit_text_mobile)
    CustomEditTextBorderless editTextMobile;
    @BindView(R.id.edit_text_email)
    CustomEditTextBorderless editTextEmail;
    @BindView(R.id.edit_birthday)
    CustomEditTextBorderless editBirthday;

    @Inject
    OttApiService ottApiService;
    @Inject
    Context context;
    @Inject
    Activity activity;
    @Inject
    GoogleAnalytics googleAnalytics;
    @Inject
    ProfileEditPresenter profileEditPresenter;
    @Inject
    ProfileEditViewPresenter profileEditViewPresenter;
    @Inject
    UserHelper userHelper;
    @Inject
    ActivityHelper activityHelper;
    @Inject
    KeyboardHelper keyboardHelper;
    @Inject
    ErrorDialog errorDialog;
    @Inject
    NoInternetDialog noInternetDialog;
    @Inject
    SuccessDialog successDialog;

    private Unbinder unbinder;
    /**
     * Found by id rather than bound, and opened or closed through showProgress and hideProgress.
     */
    private CustomLoader customLoader;
    /**
     * The last request, re-run by the error dialog's retry.
     */
    private Runnable lastRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_edit, container, false);
        unbinder = ButterKnife.bind(this, view);
        customLoader = view.findViewById(R.id.customLoader);
        // Focus on any of these four text fields clears every field's error; the birthday field is
        // left out because it is set through the date picker.
        for (EditText editText : new EditText[]{editTextFirstName, editTextLastName, editTextMobile, editTextEmail}) {
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) onHasFocus();
            });
        }
        googleAnalytics.pageVisitEvent("Profile Edit");
        // The load is stored before it runs, so a failed first load can be retried from the error
        // dialog.
        lastRequest = () -> profileEditPresenter.getProfile(context, userHelper.getUserId());
        lastRequest.run();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter's onDestroy runs while the views are still bound, before unbind nulls
        // them.
        profileEditPresenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.edit_birthday)
    public void onBirthDate() {
        Calendar calendar = Calendar.getInstance();
        // Existing "yyyy-MM-dd" text opens the picker on that day, e.g. "1990-05-17" sets 1990,
        // month 4 (May counted from 0), day 17; any other shape, such as an empty field, opens on
        // today.
        String[] date = editBirthday.getText().toString().split("-");
        if (date.length == 3)
            calendar.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        // The chosen date goes through ProfileEditViewPresenter, which formats it and calls
        // displayBirthDate.
        new DatePickerDialog(activity, (picker, year, month, dayOfMonth) -> profileEditViewPresenter.setBirthDate(year, month, dayOfMonth),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.button_save)
    public void onSave() {
        keyboardHelper.hideKeyboard(editTextEmail);
        // The raw field texts are passed, the check trims them itself, and the mobile rule follows
        // the signed-in user's isoCode.
        profileEditViewPresenter.checkFields(text(editTextFirstName), text(editTextLastName), text(editTextMobile), text(editTextEmail), text(editBirthday),
                userHelper.getUserData().getIsoCode());
    }

    private static String text(EditText editText) {
        return editText.getText().toString();
    }

    @Override
    public void onCompleteFields() {
        // The lambda reads the fields when it runs, so a retry sends what the form holds at that
        // moment; names, mobile and email are trimmed, and the birth date is sent as shown.
        lastRequest = () -> profileEditPresenter.updateProfile(context, userHelper.getUserId(), text(editTextFirstName).trim(),
                text(editTextLastName).trim(), text(editTextMobile).trim(), text(editTextEmail).trim(), text(editBirthday));
        lastRequest.run();
    }

    @Override
    public Observable<Response<ProfileResponse>> getProfile(String userId) {
        return ottApiService.getProfile(userId);
    }

    @Override
    public Observable<Response<ProfileResponse>> updateProfile(String userId, String firstName, String lastName, String mobile, String email, String birthdate) {
        return ottApiService.updateProfile(userId, firstName, lastName, mobile, email, birthdate);
    }

    @Override
    public void onGetProfile(ProfileData profileData) {
        // A null value from the server leaves its field empty, since setText treats null as empty
        // text.
        editTextFirstName.setText(profileData.getFirstName());
        editTextLastName.setText(profileData.getLastName());
        editTextMobile.setText(profileData.getMobile());
        editTextEmail.setText(profileData.getEmail());
        editBirthday.setText(profileData.getBirthdate());
    }

    @Override
    public void onUpdateProfile(String message) {
        // The dialog's OK comes back through onSuccessDialogOk.
        successDialog.show(message);
    }

    @Override
    public void onSuccessDialogOk() {
        // the dialog closes itself later: the app may have been left, or the tab switched, by then
        if (isAdded() && !isStateSaved())
            getParentFragmentManager().popBackStack();
    }

    @Override
    public void displayBirthDate(String birthDate) {
        // Clearing the birth date error here covers a date picked after a failed check.
        editBirthday.setText(birthDate);
        textInputLayoutBirthdate.setError(null);
    }

    /**
     * A field being edited again drops the errors of the last check.
     */
    @Override
    public void onHasFocus() {
        for (TextInputLayout layout : new TextInputLayout[]{textInputLayoutFirstName, textInputLayoutLastName, textInputLayoutMobile, textInputLayoutEmail, textInputLayoutBirthdate}) {
            layout.setError(null);
        }
    }

    @Override
    public void onFirstNameError(String error) {
        textInputLayoutFirstName.setError(error);
    }

    @Override
    public void onLastNameError(String error) {
        textInputLayoutLastName.setError(error);
    }

    @Override
    public void onEmailError(String error) {
        textInputLayoutEmail.setError(error);
    }

    @Override
    public void onBirthDateError(String error) {
        textInputLayoutBirthdate.setError(error);
    }

    @Override
    public void onMobileError(String error) {
        // Each field error setter receives null when the field passed, which clears the error it
        // showed before.
        textInputLayoutMobile.setError(error);
    }

    @Override
    public void onCompleteMobile() {
        textInputLayoutMobile.setError(null);
    }

    @Override
    public void showProgress() {
        // ProfileEditPresenter opens the overlay before each request and closes it on every
        // outcome; while it shows, it takes the taps meant for the form.
        customLoader.open();
    }

    @Override
    public void hideProgress() {
        customLoader.close();
    }

    @Override
    public void onErrorWithRetry(String message) {
        // Used for failures where repeating the same request can help; onError shows the server's
        // refusal message instead.
        errorDialog.showWithRetry(message);
    }

    @Override
    public void onError(String message) {
        errorDialog.show(message);
    }

    @Override
    public void onInternetError() {
        noInternetDialog.show();
    }

    @Override
    public void onTryAgain() {
        // Repeats the load or the save, whichever was started last.
        lastRequest.run();
    }

    /**
     * Nothing to undo: the form and lastRequest stay as they are.
     */
    @Override
    public void onCancel() {

    }
}
