/*
 * Host contract that PinFragment casts its context to in onAttach, used for back, progress,
 * forgot-pin, verified-user and terms-closed steps.
 */
package com.valtalix.view.fragments.pin.verify_pin.view;

import com.valtalix.model.user.user_data.UserData;
import com.valtalix.view.interfaces.standard.BackView;
import com.valtalix.view.interfaces.standard.ProgressView;

public interface PinCallback extends BackView, ProgressView {

    void onForgotPin(String mobile, String areaCode, String country);

    void onVerifiedPin(UserData userData);
    
    void onUpstreamTncClose();
}
