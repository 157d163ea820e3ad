package com.valtalix.view.activities.splash.view;

import com.valtalix.model.user.UserResponse;
import com.valtalix.model.user.user_data.UserData;
import com.valtalix.view.interfaces.standard.BaseView;

import rx.Observable;

/**
 * Server side of the Facebook sign-in: an account that exists logs in, otherwise one is created.
 */
public interface FacebookLogin extends BaseView {
    Observable<UserResponse> facebookLogin(String fbId, String deviceId, String userAgent, String deviceToken);
    void loginViaFacebook(UserData userData);
    void createAccountViaFacebook();
}
