/*
 * Receives a connected cast device's details, and disconnect notices.
 */
package com.akamai.amp.cast;

public interface OTTDeviceEventsListener {
    void onCastAppConnected(OTTDevice device);

    void onCastAppDisconnected();
}
