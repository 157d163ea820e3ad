package com.valtalix.view.interfaces;

/**
 * Receives the mobile number, area code and country that the sign-in carried to this screen.
 */
public interface GetMobileView {

    void onGetMobile(String mobile);

    void onGetAreaCode(String areaCode);

    void onGetCountry(String country);
}
