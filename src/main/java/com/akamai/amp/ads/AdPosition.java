package com.akamai.amp.ads;

/**
 * Enum to represent the ad position.
 *
 */
public enum AdPosition {
    /**
     * Where an ad plays relative to the content: before, during or after it.
     */
    PREROLL,
    MIDROLL,
    POSTROLL
}
