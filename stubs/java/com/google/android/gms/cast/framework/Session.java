package com.google.android.gms.cast.framework;

/**
 * Stand-in for the cast framework's Session (see CastContext): its connection state.
 */
public abstract class Session {
    static final int CONNECTING = 1;
    static final int CONNECTED = 2;
    static final int ENDED = 3;

    int state = CONNECTING;

    public boolean isConnected() {
        return state == CONNECTED;
    }

    public boolean isConnecting() {
        return state == CONNECTING;
    }
}
