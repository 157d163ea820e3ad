/*
 * Two-valued choice of where playback runs: this device or remote.
 */
package com.akamai.amp.cast.values;

public enum PlaybackLocation {
    LOCAL,
    REMOTE
}
