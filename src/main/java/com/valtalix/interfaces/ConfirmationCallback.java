package com.valtalix.interfaces;

/**
 * ConfirmationDialog's yes button (no only closes the dialog).
 */
public interface ConfirmationCallback {
    void onConfirm();
}
