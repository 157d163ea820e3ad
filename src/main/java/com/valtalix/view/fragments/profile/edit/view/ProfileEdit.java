/*
 * The view builds both requests as Observables that ProfileEditPresenter subscribes to; the two
 * callbacks run only after an HTTP 200 whose status is 1.
 */
package com.valtalix.view.fragments.profile.edit.view;

import com.valtalix.view.fragments.profile.edit.model.ProfileData;
import com.valtalix.view.fragments.profile.edit.model.ProfileResponse;
import com.valtalix.view.interfaces.standard.BaseView;

import retrofit2.Response;

import rx.Observable;

/**
 * Loading and saving the profile (ProfileEditPresenter).
 */
public interface ProfileEdit extends BaseView {

    Observable<Response<ProfileResponse>> getProfile(String userId);

    Observable<Response<ProfileResponse>> updateProfile(String userId, String firstName, String lastName, String mobile, String email, String birthdate);

    void onGetProfile(ProfileData profileData);

    /**
     * Receives the msg of the save reply rather than a profile.
     */
    void onUpdateProfile(String message);
}
