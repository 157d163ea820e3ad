package com.akamai.amp.media.errors;

/**
 * Told by a player view when its playback failed and when it plays normally again.
 */
public interface IErrorBeacon {
    void onErrorTriggered();

    void onPlaybackBackNormal();
}
