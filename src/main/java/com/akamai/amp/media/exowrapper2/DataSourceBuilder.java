package com.akamai.amp.media.exowrapper2;

import com.akamai.amp.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Map;

/**
 * Builds the player's HTTP data sources; the CMCD headers it is given go on every media request.
 */
public class DataSourceBuilder {

    /**
     * @param headers CMCD header name to value; copied, since the caller keeps changing its map
     */
    public static void updateCommonMediaClientData(Map<String, String> headers) {
        DefaultHttpDataSource.setCommonMediaClientData(headers);
    }
}
