/*
 * Runs the mobile-number sign-in: checkMobile checks the field and reports to the view, and login
 * sends the number once the device is online. The presenter is itself the Observer of that
 * request, so onNext and onError turn the answer into view callbacks. Every entry point does
 * nothing when no view is held.
 */
package com.valtalix.view.fragments.login.presenter;

import android.content.Context;

import com.valtalix.model.base.BaseResponse;
import com.valtalix.presenter.BasePresenter;
import com.valtalix.presenter.mobile.MobileView;
import com.valtalix.utils.NetworkHelper;
import com.valtalix.view.fragments.login.model.LoginResponse;
import com.valtalix.view.fragments.login.view.LoginView;

import rx.Observer;

/**
 * Mobile-number sign-in: checks the number, then asks the server where the sign-in goes next.
 * Its own loader (showProcessProgress) is closed before every outcome.
 */
public class LoginPresenter extends BasePresenter implements Observer<LoginResponse> {

    private LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    /**
     * Instance form of the static check, applied to this presenter's view; the boolean result is
     * dropped because the view has already received onMobileError or onCompleteMobile.
     */
    public void checkMobile(String mobile, String isoCode) {
        if (view != null)
            checkMobile(view, mobile, isoCode);
    }

    /**
     * Philippine numbers: 10 digits starting with 9 (the field takes 10); others: digits only.
     * Tells the view, and answers whether the number is accepted.
     */
    public static boolean checkMobile(MobileView view, String mobile, String isoCode) {
        // Blankness is tested on trimmed text, but the patterns run on the untrimmed text, so "
        // 9171234567" fails as invalid for ph; "9171234567" passes, and "0917123456" fails because
        // it starts with 0.
        if (mobile == null || mobile.trim().isEmpty())
            view.onMobileError("Please enter your mobile number.");
        else if ("ph".equalsIgnoreCase(isoCode) ? !mobile.matches("9\\d{9}") : !mobile.matches("\\d{4,15}"))
            view.onMobileError("Please enter a valid mobile number.");
        else {
            view.onCompleteMobile();
            return true;
        }
        return false;
    }

    public void login(Context context, String mobile, String deviceToken, String deviceType, String areaCode) {
        if (view != null) {
            // When offline, the request is never built and the loader never opens, so
            // onInternetError is the only outcome.
            if (NetworkHelper.checkConnection(context)) {
                view.showProcessProgress();
                unSubscribeAll();
                subscribe(view.login(mobile, deviceToken, deviceType, areaCode), this);
            } else
                view.onInternetError();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideProcessProgress();
            view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
        }
    }

    @Override
    public void onNext(LoginResponse loginResponse) {
        if (view != null) {
            view.hideProcessProgress();
            // A null body or null inner response counts as a failure; otherwise the status picks
            // the branch, e.g. status 3 calls onNotYetRegistered with the server's msg, while 0 or
            // any unknown value falls to onError with that msg.
            BaseResponse data = loginResponse == null ? null : loginResponse.getResponse();
            if (data == null)
                view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
            else if (data.getStatus() == LoginResponse.STATUS_WITH_PIN)
                view.onLoginWithPin();
            else if (data.getStatus() == LoginResponse.STATUS_WITHOUT_PIN)
                view.onLoginWithoutPin();
            else if (data.getStatus() == LoginResponse.STATUS_NOT_REGISTERED)
                view.onNotYetRegistered(data.getMsg());
            else if (data.getStatus() == LoginResponse.STATUS_ACCOUNT_LOCKED)
                view.onAccountDisable(data.getMsg());
            else
                view.onError(data.getMsg());
        }
    }
}
