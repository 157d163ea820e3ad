/*
 * Called by NetworkSwitchingBroadcastReceiver when connectivity is gained or lost.
 */
package com.akamai.amp.media.networking;

public interface IConnectionSwitchCallback {
    void onConnect();

    void onDisconnect();
}
