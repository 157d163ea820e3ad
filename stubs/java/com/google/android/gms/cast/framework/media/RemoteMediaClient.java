/*
 * Builds and keeps the media status locally in receiver JSON form instead of exchanging messages
 * with a receiver.
 */
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the cast framework's RemoteMediaClient (see framework/CastContext): a receiver that
 * takes loads (a load replaces its queue with the item), keeps the media status in the receiver
 * protocol's JSON form (read back through the served MediaStatus) and reports status and queue
 * updates to its callbacks on the main thread.
 */
public class RemoteMediaClient {

    public static class Callback {
        public void onStatusUpdated() {
        }

        public void onQueueStatusUpdated() {
        }

        public void onPreloadStatusUpdated() {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private JSONObject status;
    private int nextItemId = 1;

    public void registerCallback(Callback callback) {
        if (callback == null) {
            throw new NullPointerException("Callback can't be null");
        }
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Returns nothing, where the framework's load returns a PendingResult; this replaces the
     * status with a one-item queue and reports it on a later main-looper turn.
     */
    public void load(MediaInfo mediaInfo, MediaLoadOptions options) {
        try {
            JSONObject item = new JSONObject()
                    .put("itemId", nextItemId++)
                    .put("media", mediaInfo.toJson())
                    .put("autoplay", options.getAutoplay())
                    .put("startTime", options.getPlayPosition() / 1000.0);
            status = new JSONObject()
                    .put("mediaSessionId", 1)
                    .put("playerState", options.getAutoplay() ? "PLAYING" : "PAUSED")
                    .put("currentTime", options.getPlayPosition() / 1000.0)
                    .put("media", mediaInfo.toJson())
                    .put("currentItemId", item.getInt("itemId"))
                    .put("repeatMode", "REPEAT_OFF")
                    .put("items", new JSONArray().put(item));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        handler.post(() -> {
            for (Callback c : callbacks) {
                c.onStatusUpdated();
                c.onQueueStatusUpdated();
            }
        });
    }

    public MediaStatus getMediaStatus() {
        try {
            return status == null ? null : new MediaStatus(status);
        } catch (JSONException e) {
            return null;
        }
    }
}
