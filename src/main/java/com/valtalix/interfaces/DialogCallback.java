package com.valtalix.interfaces;

/**
 * ErrorDialog and NoInternetDialog report their buttons here: retry or cancel.
 */
public interface DialogCallback {
    void onTryAgain();

    void onCancel();
}
