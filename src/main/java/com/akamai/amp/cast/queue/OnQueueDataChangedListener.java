/*
 * Single no-argument callback; implementers learn nothing about what changed.
 */
package com.akamai.amp.cast.queue;

public interface OnQueueDataChangedListener {
    void onQueueDataChanged();
}
