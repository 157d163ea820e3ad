package com.akamai.amp.media.exowrapper2.drm;

/**
 * DRM systems the player can license a stream with.
 */
public enum DrmScheme {
    WIDEVINE,
    PLAYREADY
}
