/*
 * Implements AmpCastManager on the Google Cast framework, keeping the cast context, session and
 * remote media client in the shared CastSettings singleton. The setters only store listeners.
 * onForeground registers them with the framework and onBackground removes them, so the two must be
 * called in pair from the activity lifecycle. The internal DefaultSessionManagerListener keeps the
 * stored session, the playback location and the remote media callback registration in step with
 * session events. deviceStatusListener reports device connect and disconnect to the
 * OTTDeviceEventsListener, and the attached player view is resumed and paused with the two
 * lifecycle hooks.
 */
package com.akamai.amp.cast;

import android.content.Context;
import android.os.Handler;

import com.akamai.amp.cast.queue.AmpQueueManager;
import com.akamai.amp.cast.utils.CastSettings;
import com.akamai.amp.cast.values.PlaybackLocation;
import com.akamai.amp.media.VideoPlayerView;
import com.akamai.amp.utils.LogManager;
import com.akamai.amp.utils.Utils;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Used for cast.
 * Implements {@code AmpCastManager}
 *
 */

public class CastHandler implements AmpCastManager {

    private static final String TAG = CastHandler.class.getCanonicalName();
    /**
     * The app's own listener, possibly null; the register and unregister helpers log an error and
     * skip it when null.
     */
    private SessionManagerListener<CastSession> sessionManagerListener;
    /**
     * Always registered and unregistered together with the app's listener and
     * deviceStatusListener.
     */
    private final SessionManagerListener<CastSession> internalSessionManagerListener =
            new DefaultSessionManagerListener();
    /**
     * Set by the app. The helpers register it only when it and a remote media client are both
     * present.
     */
    private RemoteMediaClient.Callback mRemoteMediaClientCallback;
    private AmpQueueManager ampQueueManager;
    private Context appContext;

    /**
     * Prevents registering the same callback twice on the client. It becomes true after
     * registering and false after unregistering or when a session ends.
     */
    private boolean remoteCallbackAlreadyRegistered = false;
    /**
     * REMOTE after a session starts or resumes, or when onForeground finds a connection; LOCAL
     * after a session ends, fails or no connection is found.
     */
    private PlaybackLocation mLocation;
    private CastStateListener mCastStateListener;

    private VideoPlayerView videoPlayerView;
    /**
     * Device snapshot cached by getOTTDevice; cleared when a session ends.
     */
    private OTTDevice ottDevice;
    private OTTDeviceEventsListener ottDeviceEventsListener;

    static {
        // Runs once, when the class is loaded, not for each handler.
        Utils.checkModuleVersion(TAG, "9.6.0");
    }

    public CastHandler(Context appContext) {
        this.appContext= appContext;
    }

    /**
     * Raw type so that an untyped app listener can be passed; the framework is told to deliver
     * CastSession events to it.
     */
    private void registerSessionManagerListener(SessionManagerListener sessionManagerListener) {
        if (sessionManagerListener == null) {
            LogManager.error(TAG, "SessionManagerListener is null, it can't be registered");
            return;
        }
        getCastContext().getSessionManager().addSessionManagerListener(sessionManagerListener, CastSession.class);
    }

    private void unregisterSessionManagerListener(SessionManagerListener sessionManagerListener) {
        if (sessionManagerListener == null) {
            LogManager.error(TAG, "SessionManagerListener is null, it can't be unregistered");
            return;
        }
        getCastContext().getSessionManager().removeSessionManagerListener(sessionManagerListener, CastSession.class);
    }

    /**
     * Registers only when a client exists, a callback has been set and the flag shows it is not
     * already registered; each skip logs the same message.
     */
    private void registerMediaRemoteCallback() {
        RemoteMediaClient remoteMediaClient= CastSettings.get().getRemoteMediaClient(appContext);
        if (remoteMediaClient == null || mRemoteMediaClientCallback == null || remoteCallbackAlreadyRegistered) {
            LogManager.error(TAG, "RemoteMediaClient is null");
            return;
        }
        remoteMediaClient.registerCallback(mRemoteMediaClientCallback);
        remoteCallbackAlreadyRegistered = true;
    }

    /**
     * The mirror of registration: it acts only when the flag shows the callback is registered,
     * then clears the flag.
     */
    private void unRegisterMediaRemoteCallback() {
        RemoteMediaClient remoteMediaClient= CastSettings.get().getRemoteMediaClient(appContext);
        if (remoteMediaClient == null || mRemoteMediaClientCallback == null || !remoteCallbackAlreadyRegistered) {
            LogManager.error(TAG, "RemoteMediaClient is null");
            return;
        }
        remoteMediaClient.unregisterCallback(mRemoteMediaClientCallback);
        remoteCallbackAlreadyRegistered = false;
    }

    /**
     * Only the listener is checked; a null listener logs and is skipped.
     */
    private void registerCastStateListener() {
        if(mCastStateListener == null) {
            LogManager.error(TAG, "CastStateListener can't be registered, CastSession is null");
            return;
        }
        getCastContext().addCastStateListener(mCastStateListener);
    }

    private void unregisterCastStateListener() {
        if(mCastStateListener == null) {
            LogManager.error(TAG, "CastStateListener can't be unregistered, CastSession is null");
            return;
        }
        getCastContext().removeCastStateListener(mCastStateListener);
    }

    /**
     * Builds a fresh snapshot from the current session's device when one exists. Otherwise it
     * returns the previous snapshot, which is null before any session and after a session ends.
     */
    private OTTDevice getOTTDevice() {
        if (CastSettings.get().getCastSession() != null && CastSettings.get().getCastSession().getCastDevice() != null) {
            ottDevice = new OTTDevice();
            ottDevice.deviceName = CastSettings.get().getCastSession().getCastDevice().getFriendlyName();
            ottDevice.deviceID = CastSettings.get().getCastSession().getCastDevice().getDeviceId();
            ottDevice.deviceModel = CastSettings.get().getCastSession().getCastDevice().getModelName();
            ottDevice.deviceVersion = CastSettings.get().getCastSession().getCastDevice().getDeviceVersion();
        }
        return ottDevice;
    }

    /**
     * getQueueManager
     * Gives the access to the object that we use to manage
     * the playing and the editing of a queue if we use in the app
     *
     * @return queue manager
     */
    @Override
    public AmpQueueManager getQueueManager() {
        return ampQueueManager;
    }

    /**
     * setQueueManager
     *
     * @param ampQueueManager
     */
    @Override
    public void setQueueManager(AmpQueueManager ampQueueManager) {
        this.ampQueueManager = ampQueueManager;
    }

    /**
     * setSessionManagerListener
     * This method set the custom SessionManagerListener if we use one in the app
     *
     * @param sessionManagerListener
     */
    @Override
    public void setSessionManagerListener(SessionManagerListener sessionManagerListener) {
        this.sessionManagerListener = sessionManagerListener;
    }

    /**
     * setRemoteMediaClientCallback
     * This method set the custom RemoteMediaClient.Callback if we
     * use one in the app
     *
     * @param remoteCallback
     */
    @Override
    public void setRemoteMediaClientCallback(RemoteMediaClient.Callback remoteCallback) {
        this.mRemoteMediaClientCallback= remoteCallback;
    }


    @Override
    public void setVideoPlayerView(VideoPlayerView videoPlayerView) {
        this.videoPlayerView = videoPlayerView;
    }

    @Override
    public void setOTTDeviceEventsListener(OTTDeviceEventsListener listener) {
        this.ottDeviceEventsListener = listener;
    }

    @Override
    public void setCastStateListener(CastStateListener castStateListener) {
        this.mCastStateListener = castStateListener;
    }

    /**
     * getCastContext
     * Return the current CastContext

     * @return CastContext of GoogleCAF
     */
    @Override
    public CastContext getCastContext() {
        // Each call asks CastSettings for the context using the application context; no copy is
        // kept here.
        return CastSettings.get().getCastContext(appContext);
    }

    /**
     * getCastSession
     * Return the current Cast Session

     * @return CastSession
     */
    @Override
    public CastSession getCastSession() {
        // Refreshes the stored session from the framework before reading it, so a session started
        // elsewhere is picked up.
        CastSettings.get().updateCastSession(appContext);
        return CastSettings.get().getCastSession();
    }

    /**
     * onForeground
     * when you activity is good to go in onForeground, you register the session
     * manager listeners that you need from SDK and that you might set have.
     * <p/>
     */
    @Override
    public void onForeground() {
        // All three session listeners, the remote callback and the cast state listener are
        // registered before the session refresh, so a session found afterwards is already watched.
        registerSessionManagerListener(internalSessionManagerListener);
        registerSessionManagerListener(sessionManagerListener);
        registerSessionManagerListener(deviceStatusListener);
        registerMediaRemoteCallback();
        registerCastStateListener();
        // we update the current cast session in case there was a cast session
        // started before the current activity
        getCastSession();
        // Sets the location from the current connection, since start or resume events for an
        // earlier session were missed while backgrounded.
        updateLocationBasedOnConnection();
        if (videoPlayerView != null) {
            // The player resumes only after the cast state and location are up to date.
            videoPlayerView.onResume();
        }
    }

    /**
     * Example: isConnected true gives REMOTE, and false gives LOCAL.
     */
    private void updateLocationBasedOnConnection() {
        if (isConnected()) {
            mLocation= PlaybackLocation.REMOTE;
        } else {
            mLocation= PlaybackLocation.LOCAL;
        }
    }

    /**
     * onBackground
     * unregister listener and pause video
     * <p/>
     */
    @Override
    public void onBackground() {
        // Removes everything onForeground registered, in the same order. The stored session and
        // the playback location are left unchanged.
        unregisterSessionManagerListener(internalSessionManagerListener);
        unregisterSessionManagerListener(sessionManagerListener);
        unregisterSessionManagerListener(deviceStatusListener);
        unRegisterMediaRemoteCallback();
        unregisterCastStateListener();

        if (videoPlayerView != null) {
            videoPlayerView.onPause();
        }
    }

    @Override
    public boolean isConnected() {
        return CastSettings.get().isConnected(appContext);
    }

    @Override
    public boolean isConnecting() {
        return CastSettings.get().isConnecting(appContext);
    }

    /**
     * Inner, non-static class, so it can update the handler's flag and location directly.
     */
    private class DefaultSessionManagerListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession castSession, int error) {
            // The stored session is cleared only if it is the one that ended, so a newer stored
            // session is kept.
            if (castSession == CastSettings.get().getCastSession()) {
                CastSettings.get().overrideCastSession(null);
            }
            // the ended session's client is gone: the next session registers the callback again
            remoteCallbackAlreadyRegistered = false;
            mLocation= PlaybackLocation.LOCAL;
        }

        @Override
        public void onSessionEnding(CastSession castSession) {
        }

        @Override
        public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
            // The stored session is replaced before registering the callback. Registration is a
            // no-op if the flag still shows an earlier registration.
            CastSettings.get().overrideCastSession(castSession);
            registerMediaRemoteCallback();
            mLocation= PlaybackLocation.REMOTE;
        }

        @Override
        public void onSessionResumeFailed(CastSession castSession, int error) {
            mLocation = PlaybackLocation.LOCAL;
        }

        @Override
        public void onSessionResuming(CastSession castSession, String sessionId) {
        }

        @Override
        public void onSessionStarted(CastSession castSession, String sessionId) {
            CastSettings.get().overrideCastSession(castSession);
            // Same sequence as a resumed session: store the session, register the callback, then
            // mark playback as remote.
            registerMediaRemoteCallback();
            mLocation= PlaybackLocation.REMOTE;
        }

        @Override
        public void onSessionStartFailed(CastSession castSession, int error) {
            mLocation = PlaybackLocation.LOCAL;
        }

        @Override
        public void onSessionStarting(CastSession castSession) {
        }

        @Override
        public void onSessionSuspended(CastSession castSession, int reason) {
            // Clears the registration flag, so the callback can be registered again when the
            // session resumes.
            unRegisterMediaRemoteCallback();
        }
    }


    /**
     * Only ended and started events act; all other session events are ignored.
     */
    private SessionManagerListener<CastSession> deviceStatusListener= new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionEnded(CastSession castSession, int error) {
            // Cleared so that getOTTDevice returns null until a later session provides a device.
            ottDevice= null;
            if (ottDeviceEventsListener != null) {
                ottDeviceEventsListener.onCastAppDisconnected();
            }
        }

        @Override
        public void onSessionResumed(CastSession castSession, boolean wasSuspended) {

        }

        @Override
        public void onSessionResumeFailed(CastSession castSession, int error) {
        }

        @Override
        public void onSessionStarted(final CastSession castSession, String sessionId) {
            // new Handler() binds to the calling thread's Looper. The device is read 100 ms later,
            // and the listener is checked when the runnable runs, not when it is posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ottDeviceEventsListener != null) {
                        ottDeviceEventsListener.onCastAppConnected(getOTTDevice());
                    }
                }
            }, 100);
        }

        @Override
        public void onSessionStarting(CastSession castSession) {
        }

        @Override
        public void onSessionStartFailed(CastSession castSession, int error) {
        }

        @Override
        public void onSessionEnding(CastSession castSession) {
        }

        @Override
        public void onSessionResuming(CastSession castSession, String sessionId) {
        }

        @Override
        public void onSessionSuspended(CastSession castSession, int reason) {

        }
    };
}
