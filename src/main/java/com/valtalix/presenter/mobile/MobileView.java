package com.valtalix.presenter.mobile;

/**
 * A screen with a mobile-number field: the check either names the error or accepts the number.
 */
public interface MobileView {

    void onMobileError(String error);

    void onCompleteMobile();
}
