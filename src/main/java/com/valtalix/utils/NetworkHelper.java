/*
 * Answers whether the device has a connected active network at the moment of the call.
 */
package com.valtalix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check done before every request.
 */
public class NetworkHelper {

    public static boolean checkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service means no network as far as callers can tell.
        if (manager == null)
            return false;
        // getActiveNetworkInfo is null when there is no default network, which also counts as
        // offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
