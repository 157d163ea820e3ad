/*
 * Subtitle view that receives text from an Exo-based player view. It remembers the chosen caption
 * track and format indexes and forwards them to the player once one is attached, so a choice can
 * be made before or after attaching. setVideoPlayerView registers the view as the player's text
 * output and sends a stored track choice to the player. A player view of any other type only logs
 * an error and leaves the component detached. Track indexes are given without the thumbnail track,
 * and each forwarding call adds one when the player has thumbnails enabled.
 */
package com.akamai.amp.captioning;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;

import com.akamai.amp.ads.IAdsComponentListener;
import com.akamai.amp.exoplayer2.text.TextOutput;
import com.akamai.amp.exoplayer2.ui.SubtitleView;
import com.akamai.amp.media.VideoPlayerView;
import com.akamai.amp.media.VideoPlayerViewExo;
import com.akamai.amp.media.exowrapper2.SideloadedCaptionsData;
import com.akamai.amp.utils.LogManager;
import com.akamai.amp.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The AmpCaptionComponent extends SubtitleView and receives the text output of the Exo player view.
 *
 */
public class AmpCaptionComponent extends SubtitleView implements TextOutput {
    private static final String LOG_TAG = "AmpCaptionComponent";

    /**
     * Null while no Exo player view is attached; every method that forwards to the player returns
     * early in that case.
     */
    private VideoPlayerViewExo exo = null;
    /**
     * -1 means no track has been chosen; setVideoPlayerView sends the stored indexes only when
     * this is 0 or more.
     */
    private int trackIndex = -1;
    private int formatIndex = -1;

    private boolean hasCaptions = false;

    public AmpCaptionComponent(Context context) {
        super(context);
        init();
    }

    public AmpCaptionComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IAdsComponentListener getAdsComponentListener() {
        return adsComponentListener;
    }

    /**
     * Besides changing visibility, the player is told captions are on; this step is skipped when
     * no player is attached.
     */
    public void show() {
        setVisibility(VISIBLE);
        if (exo != null) {
            exo.onCCEnabled();
        }
    }

    public void hide() {
        setVisibility(GONE);
        if (exo != null) {
            exo.onCCDisabled();
        }
    }

    public void setVideoPlayerView(VideoPlayerView videoPlayerView) {
        invalidate();

        hasCaptions = false;
        // The same view attached twice returns here, after invalidate and the hasCaptions reset
        // but before the output is registered again.
        if (exo == videoPlayerView) {
            return;
        }

        // Cleared before the type check, so attaching null or a non-Exo view detaches any earlier
        // player.
        exo = null;
        if (videoPlayerView == null) {
            return;
        }
        if (videoPlayerView instanceof VideoPlayerViewExo) {
            exo = (VideoPlayerViewExo) videoPlayerView;
            exo.setTextRendererOutput(this);
            // a choice made before the view was attached goes to it now
            if (trackIndex >= 0) {
                // Uses the stored, unshifted track index; setIndexes applies the thumbnail shift
                // itself.
                setIndexes(trackIndex, formatIndex);
            }
        } else {
            LogManager.error(LOG_TAG, "Close Captioning not available in mode " + videoPlayerView.getClass().getSimpleName());
        }
    }

    public void setTrackIndex(int index) {
        // An unchanged index is not sent again, and the stored value is updated even when no
        // player is attached.
        if (index == trackIndex) {
            return;
        }

        trackIndex = index;
        if (exo == null) {
            return;
        }
        // The stored trackIndex stays unshifted. For example, caption track 0 becomes player track
        // 1 when thumbnails are enabled.
        int playerTrackIndex = index;
        if (exo.areThumbnailsEnabled()) {
            playerTrackIndex++;
        }
        exo.setTrackIndex(playerTrackIndex);
    }

    /**
     * Format indexes are forwarded without any thumbnail shift.
     */
    public void setFormatIndex(int index) {
        if (index == formatIndex) {
            return;
        }

        formatIndex = index;
        if (exo == null) {
            return;
        }
        exo.setFormatIndex(formatIndex);
    }

    /**
     * Unlike the single setters, this always sends both indexes, even when they have not changed.
     * Only the local indexTrack is shifted, so the stored trackIndex is never shifted twice.
     */
    public void setIndexes(int indexTrack, int indexFormat) {
        LogManager.log(LOG_TAG, "setTrackIndexes (" + indexTrack + ", " + indexFormat + ")");
        this.trackIndex = indexTrack;
        this.formatIndex = indexFormat;
        if (exo == null) {
            return;
        }
        if (exo.areThumbnailsEnabled()) {
            indexTrack++;
        }
        exo.setTrackIndexes(indexTrack, indexFormat);
    }

    public Map<Pair<Integer, Integer>, String> getDataTracks() {
        if (exo == null) {
            // With no player attached the caller gets an empty, immutable map.
            return Collections.emptyMap();
        }
        return exo.getDataTracks();
    }

    public void sideload(SideloadedCaptionsData data) {
        if (exo == null) {
            return;
        }
        // The player takes a list, so the single item is wrapped; with no player attached the data
        // is dropped.
        List<SideloadedCaptionsData> dataList = new ArrayList<>();
        dataList.add(data);
        exo.sideload(dataList);
    }

    /**
     * Listener with no methods, returned by getAdsComponentListener.
     */
    private IAdsComponentListener adsComponentListener = new IAdsComponentListener() {

    };

    /**
     * Both constructors call this. It runs the module version check and then applies the user's
     * default caption style and text size.
     */
    private void init() {
        Utils.checkModuleVersion(LOG_TAG, "9.6.0");
        setUserDefaultStyle();
        setUserDefaultTextSize();
    }
}
