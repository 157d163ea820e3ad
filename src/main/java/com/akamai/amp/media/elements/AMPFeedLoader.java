/*
 * Downloads the feed at the first URL given to execute on a background thread and parses it into a
 * MediaResource. The result goes to the listener on the main thread, and it is null when the
 * download returns no body.
 */
package com.akamai.amp.media.elements;

import android.os.AsyncTask;

import com.akamai.amp.media.hls.httpdownloaders.StringHttpDownloader;
import com.akamai.amp.utils.MediaResourceUtils;

/**
 * Downloads a feed and parses it into a MediaResource (null when the download failed).
 */
public class AMPFeedLoader extends AsyncTask<String, Void, MediaResource> {

    public interface AMPFeedLoaderListener {
        void feedLoaded(MediaResource mediaResource);
    }

    private final AMPFeedLoaderListener listener;

    public AMPFeedLoader(AMPFeedLoaderListener listener) {
        this.listener = listener;
    }

    @Override
    protected MediaResource doInBackground(String... urls) {
        // Sent without extra headers and with the HTTP cache turned off.
        String body = new StringHttpDownloader().loadFile(urls[0], null, false);
        return body == null ? null : MediaResourceUtils.createMediaResourceFromRawFeed(body);
    }

    @Override
    protected void onPostExecute(MediaResource mediaResource) {
        listener.feedLoaded(mediaResource);
    }
}
