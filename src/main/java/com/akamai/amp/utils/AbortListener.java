/*
 * Single-method callback interface: abortActionCompleted, with no arguments or result.
 */
package com.akamai.amp.utils;

public interface AbortListener {
    void abortActionCompleted();
}
