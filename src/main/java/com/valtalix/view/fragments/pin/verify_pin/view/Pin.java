/*
 * View contract for pin checking: the view itself builds the verify-pin Observable from its own
 * fields, and onPinVerified receives the user once the status is 1.
 */
package com.valtalix.view.fragments.pin.verify_pin.view;

import com.valtalix.model.user.user_data.UserData;
import com.valtalix.view.fragments.pin.verify_pin.model.VerifyPinResponse;
import com.valtalix.view.interfaces.GetMobileView;
import com.valtalix.view.interfaces.standard.BaseView;

import rx.Observable;

public interface Pin extends GetMobileView, BaseView {

    Observable<VerifyPinResponse> verifyPin(String mobile, String pin, String platform, String deviceId,
                                            String deviceToken, String areaCode, String country);

    void onPinVerified(UserData userData);
}
