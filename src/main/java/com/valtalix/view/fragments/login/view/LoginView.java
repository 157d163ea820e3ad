package com.valtalix.view.fragments.login.view;

import com.valtalix.presenter.mobile.MobileView;
import com.valtalix.view.fragments.login.model.LoginResponse;
import com.valtalix.view.interfaces.standard.BaseView;

import rx.Observable;

/**
 * Mobile-number sign-in: the field check (MobileView) and the server's answer for the number.
 */
public interface LoginView extends BaseView, MobileView {
    Observable<LoginResponse> login(String mobile, String deviceToken, String deviceType, String areaCode);
    void onLoginWithoutPin();
    void onLoginWithPin();
    void onNotYetRegistered(String message);
    void onAccountDisable(String message);
    void showProcessProgress();
    void hideProcessProgress();
}
