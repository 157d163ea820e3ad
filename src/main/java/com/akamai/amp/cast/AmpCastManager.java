/*
 * Contract for a cast controller. It holds setters for the app's listeners and collaborators,
 * access to the cast context and current session, and connection state checks. onForeground and
 * onBackground are lifecycle hooks that register and unregister listeners, so they are called as a
 * pair.
 */
package com.akamai.amp.cast;

import com.akamai.amp.cast.queue.AmpQueueManager;
import com.akamai.amp.media.VideoPlayerView;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public interface AmpCastManager {
    AmpQueueManager getQueueManager();

    void setQueueManager(AmpQueueManager queueManager);

    void setSessionManagerListener(SessionManagerListener sessionManagerListener);

    void setRemoteMediaClientCallback(RemoteMediaClient.Callback remoteCallback);

    void setVideoPlayerView(VideoPlayerView videoPlayerView);

    void setOTTDeviceEventsListener(OTTDeviceEventsListener listener);

    void setCastStateListener(CastStateListener castStateListener);

    CastContext getCastContext();

    /**
     * In CastHandler this first refreshes the stored session from the cast context, then returns
     * it.
     */
    CastSession getCastSession();

    void onForeground();

    void onBackground();

    boolean isConnected();

    boolean isConnecting();
}
