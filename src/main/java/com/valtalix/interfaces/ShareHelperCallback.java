package com.valtalix.interfaces;

/**
 * ShareHelper reports a share that could not start.
 */
public interface ShareHelperCallback {
    void onShareError(String message);
}
