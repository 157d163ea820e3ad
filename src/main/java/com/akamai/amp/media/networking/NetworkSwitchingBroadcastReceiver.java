/*
 * Keeps the last seen connectivity inside the receiver and reports each change to the callback,
 * which can be swapped at any time.
 */
package com.akamai.amp.media.networking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Turns CONNECTIVITY_ACTION broadcasts into onConnect/onDisconnect calls, only when the
 * connectivity changes (the first broadcast, the sticky one on registration, just records the state).
 */
public class NetworkSwitchingBroadcastReceiver extends BroadcastReceiver {
    private IConnectionSwitchCallback callback;
    /**
     * Null until the first broadcast, then the last seen state.
     */
    private Boolean connected;

    public NetworkSwitchingBroadcastReceiver(IConnectionSwitchCallback callback) {
        this.callback = callback;
    }

    public void setCallback(IConnectionSwitchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean now = info != null && info.isConnected();
        Boolean before = connected;
        // Stored before the callback check, so broadcasts that arrive while no callback is set
        // still keep the state current.
        connected = now;
        // For example, true then false calls onDisconnect, and false then false calls nothing.
        if (before == null || before == now || callback == null) {
            return;
        }
        if (now) {
            callback.onConnect();
        } else {
            callback.onDisconnect();
        }
    }
}
