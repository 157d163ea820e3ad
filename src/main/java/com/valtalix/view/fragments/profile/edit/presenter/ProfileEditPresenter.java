/*
 * Loads and saves the profile through one shared request path: each public call supplies the
 * view's Observable and what to do with a successful body, while request handles the connection
 * check, the loader and the mapping of errors. Both public calls do nothing when no view is held.
 */
package com.valtalix.view.fragments.profile.edit.presenter;

import android.content.Context;

import com.valtalix.presenter.BasePresenter;
import com.valtalix.utils.NetworkHelper;
import com.valtalix.view.fragments.profile.edit.model.ProfileResponse;
import com.valtalix.view.fragments.profile.edit.view.ProfileEdit;

import java.net.HttpURLConnection;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;

public class ProfileEditPresenter extends BasePresenter {
    private ProfileEdit view;

    public ProfileEditPresenter(ProfileEdit view) {
        this.view = view;
    }

    public void getProfile(Context context, String userId) {
        if (view != null)
            request(context, () -> view.getProfile(userId), body -> view.onGetProfile(body.getProfile()));
    }

    /**
     * On success the view gets the server's message, not the saved profile.
     */
    public void updateProfile(Context context, String userId, String firstName, String lastName, String mobile, String email, String birthdate) {
        if (view != null)
            request(context, () -> view.updateProfile(userId, firstName, lastName, mobile, email, birthdate), body -> view.onUpdateProfile(body.getMsg()));
    }

    /**
     * The Observable is built only after the connection check passes, through call.call(), so no
     * request is created while offline.
     */
    private void request(Context context, rx.functions.Func0<Observable<Response<ProfileResponse>>> call, rx.functions.Action1<ProfileResponse.Data> onSuccess) {
        if (!NetworkHelper.checkConnection(context)) {
            view.onInternetError();
            return;
        }
        view.showProgress();
        unSubscribeAll();
        subscribe(call.call(), new Observer<Response<ProfileResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
            }

            @Override
            public void onNext(Response<ProfileResponse> response) {
                view.hideProgress();
                ProfileResponse.Data body = response.body() == null ? null : response.body().getResponse();
                // Retrofit leaves body() null for non-2xx replies, and a 200 with no inner
                // "response" is handled the same way: both lead to the retry error.
                if (body == null || response.code() != HttpURLConnection.HTTP_OK) {
                    view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
                } else if (body.getStatus() == 1) {
                    onSuccess.call(body);
                } else {
                    // a refusal (e.g. the email belongs to another account) carries the reason
                    view.onError(body.getMsg());
                }
            }
        });
    }
}
