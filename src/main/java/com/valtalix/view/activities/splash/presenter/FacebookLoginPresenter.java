/*
 * Runs the view's Facebook sign-in request and routes the answer to one of three view outcomes:
 * log in, create an account, or show an error. loginViaFacebook checks the connection, then shows
 * progress and subscribes this presenter to the view's Observable; onNext and onError receive the
 * result. A null view makes every method a no-op.
 */
package com.valtalix.view.activities.splash.presenter;

import android.content.Context;

import com.valtalix.model.user.UserResponse;
import com.valtalix.presenter.BasePresenter;
import com.valtalix.utils.NetworkHelper;
import com.valtalix.view.activities.splash.view.FacebookLogin;

import rx.Observer;

/**
 * Signs in with the Facebook id the SDK returned: a known id logs in, an unknown one goes on to
 * account creation.
 */
public class FacebookLoginPresenter extends BasePresenter implements Observer<UserResponse> {

    private FacebookLogin view;

    public FacebookLoginPresenter(FacebookLogin view) {
        this.view = view;
    }

    public void loginViaFacebook(Context context, String fbId, String deviceId, String userAgent, String deviceToken) {
        if (view != null) {
            if (NetworkHelper.checkConnection(context)) {
                view.showProgress();
                unSubscribeAll();
                subscribe(view.facebookLogin(fbId, deviceId, userAgent, deviceToken), this);
            } else
                view.onInternetError();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (view != null)
            view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
    }

    @Override
    public void onNext(UserResponse userResponse) {
        if (view != null) {
            UserResponse.Data data = userResponse == null ? null : userResponse.getResponse();
            // Order of checks: status 1 with a user logs in; otherwise STATUS_NOT_REGISTERED asks
            // for account creation; every other case, status 1 without a user among them, shows
            // msg.
            if (data == null)
                view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
            else if (data.getStatus() == 1 && data.getUser() != null) {
                view.hideProgress();
                view.loginViaFacebook(data.getUser());
            } else if (data.getStatus() == UserResponse.STATUS_NOT_REGISTERED)
                view.createAccountViaFacebook();
            else
                view.onError(data.getMsg());
        }
    }
}
