package com.valtalix.view.activities.splash.view;

import com.valtalix.model.user.user_data.UserData;
import com.valtalix.view.activities.splash.model.auto_login.AutoLoginResponse;
import com.valtalix.view.interfaces.standard.BaseView;

import rx.Observable;

/**
 * Auto-login with a user token handed over in the launch intent.
 */
public interface AutoLoginView extends BaseView {
    Observable<AutoLoginResponse> autoLogin(String device, String deviceId, String userToken);
    void onAutoLoginSuccess(UserData userData);
}
