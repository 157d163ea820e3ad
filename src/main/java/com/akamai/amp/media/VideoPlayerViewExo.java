/*
 * Adapts a SimpleExoPlayer to the VideoPlayerView contract, passing load and the playback controls
 * to the wrapped player and converting between seconds and milliseconds. The view registers itself
 * as the player's listener. It turns state changes into player events and pairs errors with
 * recovery through the error beacon: an error sets the failed flag, and the next ready state
 * clears it and reports that playback is normal again. The url kept by load lets preparePlayback
 * prepare the same media again. Quality levels and caption tracks are read from and selected on
 * the player by index.
 */
package com.akamai.amp.media;

import android.util.Pair;

import com.akamai.amp.exoplayer2.Player;
import com.akamai.amp.exoplayer2.SimpleExoPlayer;
import com.akamai.amp.exoplayer2.text.TextOutput;
import com.akamai.amp.exoplayer2.util.EventLogger;
import com.akamai.amp.license.manager.RSALicenseDecryption;
import com.akamai.amp.media.elements.QualityLevel;
import com.akamai.amp.media.exowrapper2.SideloadedCaptionsData;
import com.akamai.amp.utils.LogManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Player view on the Exo engine (mode 5): quality levels, captions and recovery.
 */
public class VideoPlayerViewExo extends VideoPlayerView implements Player.EventListener {
    private static final String TAG = "VideoPlayerViewExo";

    /**
     * Created with the view and kept for its whole life; the playback and track methods below
     * delegate to it.
     */
    private final SimpleExoPlayer player = new SimpleExoPlayer();
    /**
     * Set by load and reused by preparePlayback; null until the first load.
     */
    private String url;
    /**
     * Set by onPlayerError and cleared by the next READY state, so the beacon hears about recovery
     * once per failure.
     */
    private boolean failed;

    public VideoPlayerViewExo(VideoPlayerContainer container, RSALicenseDecryption licenseDecryption, Player.EventListener listener) {
        super(container.getContext(), licenseDecryption);
        // The view registers itself first; the extra listener is registered after it, and only
        // when it is not null.
        player.addListener(this);
        if (listener != null) {
            player.addListener(listener);
        }
    }

    @Override
    protected void load(String url, boolean playWhenReady) {
        this.url = url;
        // Set before prepare, so the start choice is already in place when preparation begins.
        player.setPlayWhenReady(playWhenReady);
        player.prepare(url);
    }

    /** Prepares the current media again (used to recover after a connection loss). */
    public void preparePlayback() {
        // Does nothing before the first load, because there is no media to prepare.
        if (url != null) {
            player.prepare(url);
        }
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        LogManager.log(TAG, "state " + EventLogger.getStateString(state));
        // States other than READY and ENDED fire no event; READY fires even when no error came
        // before it.
        if (state == Player.STATE_READY) {
            if (failed) {
                failed = false;
                if (errorBeacon != null) {
                    errorBeacon.onPlaybackBackNormal();
                }
            }
            firePlayerEvent(PLAYER_EVENT_TYPE_READY);
        } else if (state == Player.STATE_ENDED) {
            firePlayerEvent(PLAYER_EVENT_TYPE_STOPPED);
        }
    }

    @Override
    public void onPlayerError(Exception error) {
        LogManager.error(TAG, "Playback error: " + error);
        failed = true;
        if (errorBeacon != null) {
            errorBeacon.onErrorTriggered();
        }
    }

    @Override
    public void stop() {
        // Read before stop, so stopping an already idle player fires no STOPPED event.
        boolean wasActive = player.getPlaybackState() != Player.STATE_IDLE;
        player.stop();
        if (wasActive) {
            firePlayerEvent(PLAYER_EVENT_TYPE_STOPPED);
        }
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void resume() {
        // Playback starts only when isPlaybackAllowed agrees; otherwise play-when-ready is set to
        // false and the player stays paused.
        player.setPlayWhenReady(isPlaybackAllowed());
    }

    @Override
    public void seek(int seconds) {
        // The long multiply avoids int overflow: 3,000,000 s becomes 3,000,000,000 ms, which is
        // above Integer.MAX_VALUE.
        player.seekTo(seconds * 1000L);
    }

    @Override
    public int getStreamDuration() {
        // Converts milliseconds to whole seconds, truncating: 90,500 ms gives 90.
        return (int) (player.getDuration() / 1000);
    }

    @Override
    public long getCurrentStreamPositionMS() {
        return player.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getBufferingPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public List<QualityLevel> getQualityLevels() {
        List<QualityLevel> levels = new ArrayList<>();
        // Position i in the list comes from the i-th variant, the same index that setQualityLevel
        // passes to setSelectedVariant.
        for (SimpleExoPlayer.Variant v : player.getVariants()) {
            levels.add(new QualityLevel(v.bitrate, v.width, v.height));
        }
        return levels;
    }

    @Override
    public long getCurrentBitrate() {
        // Divided by 1000, the same scaling QualityLevel uses: 2,500,000 gives 2500.
        return player.getCurrentBitrate() / 1000;
    }

    @Override
    public int getSelectedQualityLevelIndex() {
        return player.getSelectedVariant();
    }

    @Override
    public void setQualityLevel(int index) {
        player.setSelectedVariant(index);
    }

    /* Captions: the engine's text tracks; with thumbnails (an image stream) they come after it. */

    public void setTextRendererOutput(TextOutput output) {
        player.setTextOutput(output);
    }

    public void onCCEnabled() {
        player.setTextEnabled(true);
    }

    public void onCCDisabled() {
        player.setTextEnabled(false);
    }

    public boolean areThumbnailsEnabled() {
        return player.hasThumbnails();
    }

    public void setTrackIndex(int trackIndex) {
        // With thumbnails, the caller's index counts the image stream, so one is taken off and
        // index 2 selects engine text track 1; without thumbnails the index passes through
        // unchanged.
        player.selectTextTrack(areThumbnailsEnabled() ? trackIndex - 1 : trackIndex);
    }

    public void setFormatIndex(int formatIndex) {
        // each caption track of the engine has a single format
    }

    public void setTrackIndexes(int trackIndex, int formatIndex) {
        setFormatIndex(formatIndex);
        setTrackIndex(trackIndex);
    }

    /** @return caption tracks by (track index, format index), as AmpCaptionComponent numbers them */
    public Map<Pair<Integer, Integer>, String> getDataTracks() {
        Map<Pair<Integer, Integer>, String> tracks = new LinkedHashMap<>();
        List<String> names = player.getTextTrackNames();
        for (int i = 0; i < names.size(); i++) {
            // The format index is always 0, and LinkedHashMap keeps the name-list order, so the
            // keys run (0,0), (1,0) and so on.
            tracks.put(new Pair<>(i, 0), names.get(i));
        }
        return tracks;
    }

    public void sideload(List<SideloadedCaptionsData> captions) {
        for (SideloadedCaptionsData data : captions) {
            player.addTextTrack(data.getUrl(), data.getLanguage());
        }
    }
}
