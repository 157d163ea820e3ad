/*
 * Single no-argument callback marking the remote side ready; carries no data.
 */
package com.akamai.amp.cast.queue;

public interface RemoteLoadListener {
    void onRemoteReady();
}
