/*
 * Holds cast settings in one lazily created shared instance: the receiver app id and a cached
 * CastSession. Connection checks first refresh that cached session from the shared CastContext's
 * session manager and then report its state. The remote media client is handed out only while that
 * refreshed session is connected.
 */
package com.akamai.amp.cast.utils;

import android.content.Context;

import com.akamai.amp.utils.LogManager;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Helper class for various cast settings
 */
public class CastSettings
{

    private final int                 PRELOAD_TIME_S = 20;
    private static       CastSettings castSettings;
    public  String TAG            = this.getClass().getSimpleName();

    private       String       targetActivity;
    private       String       appId;
    private       CastSession mCastSession;

    public CastSettings() {}

    public static CastSettings get()
    {
        if (castSettings == null)
            castSettings = new CastSettings();
        return castSettings;
    }

    public void setAppId( String receiverApplicationId ) {
        appId = receiverApplicationId;
    }

    public String getAppId() {
        return appId;
    }

    public String getTargetActivity() {
        return targetActivity;
    }

    /**
     * The stored session lasts only until the next updateCastSession, isConnected or isConnecting
     * call replaces it with the session manager's current one.
     */
    public void overrideCastSession(CastSession castSession) {
        this.mCastSession = castSession;
    }

    public CastSession getCastSession() {
        return this.mCastSession;
    }

    public void updateCastSession(Context context) {
        this.mCastSession = getCastContext(context).getSessionManager().getCurrentCastSession();
    }

    public CastContext getCastContext( Context context ) {
        return CastContext.getSharedInstance( context );
    }

    /**
     * Each call overwrites the cached session with the manager's current session, including one
     * set through overrideCastSession; with no current session it logs and returns false.
     */
    public boolean isConnected(Context context) {
        updateCastSession(context);
        if (this.mCastSession == null) {
            LogManager.log(TAG, "Cast Session is null, it can't be used");
            return false;
        }
        return this.mCastSession.isConnected();
    }

    public boolean isConnecting(Context context) {
        updateCastSession(context);
        if (this.mCastSession == null) {
            LogManager.log(TAG, "Cast Session is null, it can't be used");
            return false;
        }
        return this.mCastSession.isConnecting();
    }

    /**
     * Returns null unless a connected session exists, so callers must check; otherwise the client
     * comes from the session that isConnected refreshed just before.
     */
    public RemoteMediaClient getRemoteMediaClient( Context context) {
        if (!this.isConnected(context)) {
            LogManager.error(TAG, "Trying to get a RemoteMediaClient when no CastSession is started");
            return null;
        }
        return getCastSession().getRemoteMediaClient();
    }
}
