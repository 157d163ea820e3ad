/*
 * Connects at once to a device named by the intent extras or fixed defaults, with no discovery;
 * start reports CONNECTING right away and CONNECTED on a later main-looper turn, while end reports
 * everything synchronously.
 */
package com.google.android.gms.cast.framework;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastStatusCodes;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the cast framework's SessionManager (see CastContext): starts a session with a
 * device, ends it, and tells the session listeners and cast-state listeners on the main thread.
 */
public class SessionManager {
    /** Intent extras of startSession naming the device (all optional). */
    public static final String EXTRA_DEVICE_ID = "device_id";
    public static final String EXTRA_DEVICE_NAME = "device_name";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SessionManagerListener<CastSession>> listeners = new CopyOnWriteArrayList<>();
    private final List<CastStateListener> castStateListeners = new CopyOnWriteArrayList<>();
    private CastSession current;

    /**
     * The type argument is ignored and every listener is cast to a CastSession listener, whereas
     * the framework reports only sessions of the given type.
     */
    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        if (listener == null) {
            throw new NullPointerException("SessionManagerListener can't be null");
        }
        if (!listeners.contains(listener)) {
            listeners.add((SessionManagerListener<CastSession>) listener);
        }
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class type) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    /** Connects to a device: onSessionStarting now, onSessionStarted once connected. */
    public void startSession(Intent intent) {
        String id = intent != null && intent.hasExtra(EXTRA_DEVICE_ID) ? intent.getStringExtra(EXTRA_DEVICE_ID) : "standin-1";
        String name = intent != null && intent.hasExtra(EXTRA_DEVICE_NAME) ? intent.getStringExtra(EXTRA_DEVICE_NAME) : "Stand-in receiver";
        CastSession session = new CastSession(new CastDevice(id, name, "Stand-in", "1.0"));
        current = session;
        castStateChanged(CastState.CONNECTING);
        for (SessionManagerListener<CastSession> l : listeners) {
            l.onSessionStarting(session);
        }
        handler.post(() -> {
            session.connect();
            castStateChanged(CastState.CONNECTED);
            for (SessionManagerListener<CastSession> l : listeners) {
                l.onSessionStarted(session, id);
            }
        });
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<CastSession> l : listeners) {
            l.onSessionEnding(session);
        }
        session.end();
        current = null;
        castStateChanged(CastState.NOT_CONNECTED);
        for (SessionManagerListener<CastSession> l : listeners) {
            l.onSessionEnded(session, CastStatusCodes.SUCCESS);
        }
    }

    void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    private void castStateChanged(int state) {
        for (CastStateListener l : castStateListeners) {
            l.onCastStateChanged(state);
        }
    }
}
