/*
 * Plays a URL with android.media.MediaPlayer on a full-size SurfaceView that the view creates
 * itself. Each load releases the old MediaPlayer and builds a new one. Its listeners turn
 * preparation, completion and errors into player events and error-beacon calls, and the new player
 * is then prepared asynchronously. The prepared flag guards the controls and getters, because
 * MediaPlayer rejects most calls before it is prepared. The quality level methods return fixed
 * empty answers.
 */
package com.akamai.amp.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.akamai.amp.license.manager.RSALicenseDecryption;
import com.akamai.amp.media.elements.QualityLevel;
import com.akamai.amp.utils.LogManager;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Player view on Android's own MediaPlayer (mode 4, "native basic"): no quality level choice.
 */
public class VideoPlayerViewNativeBasic extends VideoPlayerView implements SurfaceHolder.Callback {
    private static final String TAG = "VideoPlayerViewNative";

    private MediaPlayer mediaPlayer;
    /**
     * True only between the prepared callback and the next release; false while preparing and
     * after a failed open.
     */
    private boolean prepared;
    /**
     * Last percentage sent by the buffering update listener; 0 until the first report.
     */
    private int bufferPercent;

    public VideoPlayerViewNativeBasic(Context context, RSALicenseDecryption licenseDecryption) {
        super(context, licenseDecryption);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void load(String url, boolean playWhenReady) {
        // Only one MediaPlayer exists at a time: the previous one is released, and prepared is
        // reset, before the new one is built.
        release();
        mediaPlayer = new MediaPlayer();
        // Listeners are attached before prepareAsync so no callback is missed; the captured
        // playWhenReady decides whether playback starts once the player is prepared.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
            firePlayerEvent(PLAYER_EVENT_TYPE_READY);
        });
        mediaPlayer.setOnCompletionListener(mp -> firePlayerEvent(PLAYER_EVENT_TYPE_STOPPED));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            LogManager.error(TAG, "Playback error " + what + "/" + extra);
            if (errorBeacon != null) {
                errorBeacon.onErrorTriggered();
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener and no STOPPED event follows.
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogManager.error(TAG, "Can't open " + url + ": " + e);
            if (errorBeacon != null) {
                errorBeacon.onErrorTriggered();
            }
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void stop() {
        // STOPPED fires only when a player was loaded, so a second stop fires nothing.
        boolean wasActive = mediaPlayer != null;
        release();
        if (wasActive) {
            firePlayerEvent(PLAYER_EVENT_TYPE_STOPPED);
        }
    }

    @Override
    public void pause() {
        if (prepared) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void resume() {
        if (prepared && isPlaybackAllowed()) {
            mediaPlayer.start();
        }
    }

    @Override
    public void seek(int seconds) {
        if (prepared) {
            mediaPlayer.seekTo(seconds * 1000);
        }
    }

    @Override
    public int getStreamDuration() {
        // Returns 0 before preparation; otherwise milliseconds truncated to seconds.
        return prepared ? mediaPlayer.getDuration() / 1000 : 0;
    }

    @Override
    public long getCurrentStreamPositionMS() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferingPercentage() {
        return bufferPercent;
    }

    @Override
    public boolean isAudioOnly() {
        // A prepared stream with video height 0 counts as audio only.
        return prepared && mediaPlayer.getVideoHeight() == 0;
    }

    @Override
    public List<QualityLevel> getQualityLevels() {
        return Collections.emptyList();
    }

    @Override
    public long getCurrentBitrate() {
        return 0;
    }

    @Override
    public int getSelectedQualityLevelIndex() {
        return -1;
    }

    @Override
    public void setQualityLevel(int index) {
        LogManager.error(TAG, "Quality levels are not available in mode 4");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            // Detaches the display so the player no longer holds the destroyed surface.
            mediaPlayer.setDisplay(null);
        }
    }
}
