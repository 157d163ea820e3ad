package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Stand-in for the cast framework's CastSession (see CastContext): a session with one device and
 * its remote media client, which exists while the session is connected.
 */
public class CastSession extends Session {
    private final CastDevice device;
    private RemoteMediaClient remoteMediaClient;

    CastSession(CastDevice device) {
        this.device = device;
    }

    void connect() {
        state = CONNECTED;
        remoteMediaClient = new RemoteMediaClient();
    }

    void end() {
        state = ENDED;
        remoteMediaClient = null;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    public CastDevice getCastDevice() {
        return device;
    }
}
