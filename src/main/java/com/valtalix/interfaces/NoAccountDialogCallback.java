package com.valtalix.interfaces;

/**
 * NoAccountDialog's sign-up button.
 */
public interface NoAccountDialogCallback {
    void onCreateAccount();
}
