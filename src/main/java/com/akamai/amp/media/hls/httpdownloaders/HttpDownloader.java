package com.akamai.amp.media.hls.httpdownloaders;

/**
 * Base of the downloaders: the last failure of any download is kept until it is fetched.
 */
public class HttpDownloader {

    private static Exception latestException;

    protected static synchronized void setLatestException(Exception e) {
        latestException = e;
    }

    /**
     * @return the last download failure, or null; it is cleared.
     */
    public static synchronized Exception fetchLatestExceptionAndNullify() {
        Exception e = latestException;
        latestException = null;
        return e;
    }
}
