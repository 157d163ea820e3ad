package com.valtalix.interfaces;

/**
 * SuccessDialog closed itself.
 */
public interface SuccessDialogCallback {
    void onSuccessDialogOk();
}
