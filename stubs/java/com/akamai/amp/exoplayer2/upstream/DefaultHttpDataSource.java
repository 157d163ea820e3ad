package com.akamai.amp.exoplayer2.upstream;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the player engine's HTTP data source (the SDK's repackaged ExoPlayer, not available
 * here). It keeps only its CMCD part: the CMCD headers (header name to value) the engine's media
 * requests would carry; the engine stand-in (SimpleExoPlayer) does not send them.
 */
public class DefaultHttpDataSource {

    private static volatile Map<String, String> commonMediaClientData = Collections.emptyMap();

    /** Replaces the CMCD headers with a copy of the given ones. */
    public static void setCommonMediaClientData(Map<String, String> headers) {
        commonMediaClientData = Collections.unmodifiableMap(new HashMap<>(headers));
    }

    /** The CMCD headers held now. */
    public static Map<String, String> getCommonMediaClientData() {
        return commonMediaClientData;
    }

    public static void clearAllCommonMediaClientData() {
        commonMediaClientData = Collections.emptyMap();
    }
}
