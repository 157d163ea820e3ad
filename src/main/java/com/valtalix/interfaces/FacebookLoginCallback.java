package com.valtalix.interfaces;

import com.valtalix.model.facebook.FacebookData;

/**
 * CustomFacebookButton reports a finished Facebook sign-in or its error.
 */
public interface FacebookLoginCallback {
    void onFacebookLogIn(FacebookData facebookData);

    void onFacebookLoginError(String error);
}
