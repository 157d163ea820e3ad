/*
 * Runs the verify-pin request for a Pin view and turns its outcome into view callbacks. verifyPin
 * checks the connection, shows progress and subscribes this presenter, as the Observer, to the
 * Observable the view builds, so the reply lands in onNext or onError. checkEvent copies mobile,
 * area code and country from a MobileEvent into the view so later requests carry them. Every entry
 * point does nothing when the view is null.
 */
package com.valtalix.view.fragments.pin.verify_pin.presenter;

import android.content.Context;

import com.valtalix.events.MobileEvent;
import com.valtalix.presenter.BasePresenter;
import com.valtalix.utils.NetworkHelper;
import com.valtalix.view.fragments.pin.verify_pin.model.VerifyPinData;
import com.valtalix.view.fragments.pin.verify_pin.model.VerifyPinResponse;
import com.valtalix.view.fragments.pin.verify_pin.view.Pin;

import rx.Observer;

public class PinPresenter extends BasePresenter implements Observer<VerifyPinResponse> {

    private Pin view;

    public PinPresenter(Pin view) {
        this.view = view;
    }

    public void verifyPin(Context context, String mobile, String pin, String platform, String deviceId, String deviceToken
    , String areaCode, String country) {
        if (view != null) {
            if (NetworkHelper.checkConnection(context)) {
                view.showProgress();
                unSubscribeAll();
                subscribe(view.verifyPin(mobile, pin, platform, deviceId, deviceToken, areaCode, country), this);
            } else
                view.onInternetError();
        }
    }

    public void checkEvent(MobileEvent mobileEvent) {
        if (view != null && mobileEvent != null) {
            view.onGetMobile(mobileEvent.getMobile());
            view.onGetAreaCode(mobileEvent.getAreaCode());
            view.onGetCountry(mobileEvent.getCountry());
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
    public void onNext(VerifyPinResponse verifyPinResponse) {
        if (view != null) {
            // A missing body and a missing inner response both get the retry dialog, the same as a
            // transport failure in onError.
            if (verifyPinResponse == null) {
                view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
            } else {
                VerifyPinData data = verifyPinResponse.getResponse();
                if (data == null)
                    view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
                else {
                    // Only status 1 counts as success; any other status shows the server's message
                    // through onError, with no retry option.
                    if (data.getStatus() == 1)
                        view.onPinVerified(verifyPinResponse.getResponse().getUser());
                    else
                        view.onError(verifyPinResponse.getResponse().getMsg());
                }

            }

        }
    }
}
