package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.CastMediaControlIntent;

/**
 * Stand-in for the Google Cast framework's CastContext and its session classes (SessionManager,
 * Session, CastSession, media.RemoteMediaClient, cast.CastDevice): the served framework needs
 * Play services' dynamite module and a cast device, neither of which can be reached here. Only
 * the members the player library calls, plus SessionManager.startSession/endCurrentSession to
 * connect and end a session with a stand-in device. Like the framework, it reads the app's
 * OptionsProvider from the manifest and must be used on the main thread. The served classes are
 * kept out of the build (pom.xml, AAR unzip).
 */
public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext instance;

    private final CastOptions options;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext(CastOptions options) {
        this.options = options;
    }

    public static CastContext getSharedInstance(Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("CastContext is used from the main thread only");
        }
        if (instance == null) {
            instance = new CastContext(readOptions(context.getApplicationContext()));
        }
        return instance;
    }

    private static CastOptions readOptions(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String name = meta == null ? null : meta.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
            if (name == null) {
                throw new IllegalStateException("The manifest names no OptionsProvider class under " + OPTIONS_PROVIDER_CLASS_NAME_KEY);
            }
            OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("The OptionsProvider could not be created", e);
        }
    }

    /** The shared instance, or null when it can't be made (what the served CastButtonFactory asks for). */
    public static CastContext zza(Context context) {
        try {
            return getSharedInstance(context);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /** Routes of cast devices running the receiver app. */
    public MediaRouteSelector getMergedSelector() {
        return new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId())).build();
    }

    public CastOptions getCastOptions() {
        return options;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        if (listener == null) {
            throw new NullPointerException("no CastStateListener given");
        }
        sessionManager.addCastStateListener(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        sessionManager.removeCastStateListener(listener);
    }
}
