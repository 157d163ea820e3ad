package com.akamai.amp.media.exowrapper2;

import com.akamai.amp.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Map;

/**
 * The player's HTTP data source settings: the CMCD headers it is given go to the engine's data source.
 */
public class DataSourceBuilder {

    /**
     * @param headers CMCD header name to value; copied, since the caller keeps changing its map
     */
    public static void updateCommonMediaClientData(Map<String, String> headers) {
        DefaultHttpDataSource.setCommonMediaClientData(headers);
    }
}
