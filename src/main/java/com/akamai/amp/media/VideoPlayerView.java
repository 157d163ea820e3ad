package com.akamai.amp.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.akamai.amp.license.manager.AMPLicenseManager;
import com.akamai.amp.license.manager.RSALicenseDecryption;
import com.akamai.amp.media.elements.MediaResource;
import com.akamai.amp.media.elements.QualityLevel;
import com.akamai.amp.media.errors.IErrorBeacon;
import com.akamai.amp.utils.AbortListener;
import com.akamai.amp.utils.LogManager;

import java.util.List;

/**
 * A player view: plays one MediaResource and reports its events (3 = ready, 23 = stopped) to its
 * listeners. Playback starts only when the hosted licence (API key) or the local RSA licence is valid.
 */
public abstract class VideoPlayerView extends FrameLayout {

    public static final int PLAYER_EVENT_TYPE_READY = 3;
    public static final int PLAYER_EVENT_TYPE_STOPPED = 23;

    private final Listeners<IPlayerEventsListener> listeners = new Listeners<>();
    private final RSALicenseDecryption licenseDecryption;
    private String license;
    private boolean pausedByLifecycle;
    private boolean licensed;
    protected IErrorBeacon errorBeacon;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected VideoPlayerView(Context context, RSALicenseDecryption licenseDecryption) {
        super(context);
        this.licenseDecryption = licenseDecryption;
    }

    public void addEventsListener(IPlayerEventsListener listener) {
        listeners.add(listener);
    }

    public void removeEventsListener(IPlayerEventsListener listener) {
        listeners.remove(listener);
    }

    protected void firePlayerEvent(int event) {
        for (IPlayerEventsListener listener : listeners) {
            listener.onPlayerEvent(event);
        }
    }

    public void setErrorBeacon(IErrorBeacon errorBeacon) {
        this.errorBeacon = errorBeacon;
    }

    /**
     * @param license the local (offline) RSA licence, URL-safe Base64
     */
    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * Hosted licence first (when an API key was given and its answer arrived), else the local licence.
     */
    protected boolean isLicenseValid() {
        if (AMPLicenseManager.licenseTypeSelected == AMPLicenseManager.LICENSE_TYPE.AES256
                && AMPLicenseManager.isLicenseRetrieved()
                && AMPLicenseManager.getInstance().isLicenseValid(getContext())) {
            return true;
        }
        return licenseDecryption != null && licenseDecryption.isLicenseValid(license);
    }

    /**
     * Loads the resource (its states and quality levels are then reported) and plays it if a
     * licence allows it; without one it stays paused and resume() is refused too.
     *
     * @return false when playback was refused by the licence check
     */
    public boolean play(MediaResource resource) {
        licensed = isLicenseValid();
        if (!licensed) {
            LogManager.error("VideoPlayerView", "Playback refused: no valid licence (hosted API key or local licence)");
        }
        load(resource.getUrl(), licensed);
        return licensed;
    }

    protected abstract void load(String url, boolean playWhenReady);

    /** @return whether the licence check of the last play() allowed playback (resume() asks it) */
    protected boolean isPlaybackAllowed() {
        if (!licensed) {
            LogManager.error("VideoPlayerView", "Playback refused: no valid licence (hosted API key or local licence)");
        }
        return licensed;
    }

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();

    /** @param seconds position to go to */
    public abstract void seek(int seconds);

    /** @return the duration in seconds */
    public abstract int getStreamDuration();

    public abstract long getCurrentStreamPositionMS();

    public abstract boolean isPlaying();

    public abstract int getBufferingPercentage();

    public boolean isAudioOnly() {
        return false;
    }

    /** @return the quality levels of the stream, in the order the stream lists them */
    public abstract List<QualityLevel> getQualityLevels();

    /** @return the bitrate playing, in kbps */
    public abstract long getCurrentBitrate();

    /** @return the index of the chosen quality level, -1 for automatic */
    public abstract int getSelectedQualityLevelIndex();

    /** @param index a quality level index, -1 for automatic */
    public abstract void setQualityLevel(int index);

    /**
     * Stops the playback when asked to abort; the listener hears when it is done.
     */
    public void sendAbortRequest(boolean abort, AbortListener listener) {
        if (!abort) {
            return;
        }
        stop();
        mainHandler.post(listener::abortActionCompleted);
    }

    /** The app came to the foreground: playback paused by onPause goes on. */
    public void onResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            resume();
        }
    }

    /** The app went to the background: playback pauses. */
    public void onPause() {
        if (isPlaying()) {
            pausedByLifecycle = true;
            pause();
        }
    }
}
