/*
 * Holds the mutable display state of a media control overlay as plain fields, with no logic tying
 * one field to another. By default the overlay is not fullscreen, not paused and not live, has
 * volume on, hides itself after four seconds and skips 15 seconds either way. Auto-hide, both skip
 * amounts, ad playback, ad-break behaviour and negative-time display have no setters here, so this
 * class only reports their initial values.
 */
package com.akamai.amp.uimobile.generic.media;

public class ControlOverlayState {
    private boolean isOverlayReady = false;
    private boolean isAutoHideEnabled = true;
    private boolean isFullScreen = false;
    private boolean isPaused = false;
    private boolean isCCOn = false;
    private boolean isVolumeOn = true;
    private boolean isAdPlaying = false;
    private boolean disableAdBreakBehavior = false;
    private boolean showNegativeTimeRemaining = false;
    private boolean isLive = false;
    private boolean hasPlaybackEnded = false;
    private boolean hasCCButtonBeenPressed = false;

    /**
     * Both skip amounts are in seconds, unlike autoHideDuration, which is in milliseconds.
     */
    private int skipToInSeconds = 15;
    private int replaytToInSeconds = 15;
    /**
     * Milliseconds, so 4*1000 is four seconds.
     */
    private int autoHideDuration = 4*1000;
    /**
     * Stays -1 until setPreviousVolumeLevel is first called.
     */
    private int previousVolumeLevel = -1;
    /**
     * Starts at 0 because it is an int field with no initializer.
     */
    private int currentDVRPosition;
    /**
     * Wall-clock milliseconds of the last setLastTimeUpdateRequested call, or 0 before any call.
     */
    private long lastTimeUpdateRequested = 0;
    /**
     * Starts empty rather than null, so the getter returns a non-null value until a caller stores
     * null.
     */
    private String currentThumbnailUrl = "";

    public void setOverlayReady(boolean overlayReady) {
        isOverlayReady = overlayReady;
    }


    public boolean isPaused() {
        return isPaused;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public void setHasPlaybackEnded(boolean hasPlaybackEnded){this.hasPlaybackEnded = hasPlaybackEnded;}

    public boolean isCCOn() {
        return isCCOn;
    }

    public void setCCOn(boolean CCOn) {
        isCCOn = CCOn;
    }

    public boolean isAutoHideEnabled() {
        return isAutoHideEnabled;
    }

    public int getSkipToInSeconds() {
        return skipToInSeconds;
    }

    public int getReplaytToInSeconds() {
        return replaytToInSeconds;
    }

    public boolean isAdPlaying() {
        return isAdPlaying;
    }

    public int getPreviousVolumeLevel() {
        return previousVolumeLevel;
    }

    public void setPreviousVolumeLevel(int previousVolumeLevel) {
        this.previousVolumeLevel = previousVolumeLevel;
    }

    public boolean isVolumeOn() {
        return isVolumeOn;
    }

    public void setVolumeOn(boolean volumeOn) {
        isVolumeOn = volumeOn;
    }

    public int getAutoHideDuration() {
        return autoHideDuration;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public boolean isAdBreakBehaviorDisabled(){return disableAdBreakBehavior;}

    public boolean hasCCButtonBeenPressed() {
        return hasCCButtonBeenPressed;
    }

    public void setHasCCButtonBeenPressed(boolean hasCCButtonBeenPressed) {
        this.hasCCButtonBeenPressed = hasCCButtonBeenPressed;
    }

    public int getCurrentDVRPosition() {
        return currentDVRPosition;
    }

    public void setCurrentDVRPosition(int currentDVRPosition) {
        this.currentDVRPosition = currentDVRPosition;
    }

    public boolean isShowingNegativeTimeRemaining(){ return showNegativeTimeRemaining; }

    public boolean isLive(){return isLive;}

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public long getLastTimeUpdateRequested() {
        return lastTimeUpdateRequested;
    }

    /**
     * Takes no argument and stamps the current System.currentTimeMillis value, so readers should
     * compare it against that same clock.
     */
    public void setLastTimeUpdateRequested() {
        this.lastTimeUpdateRequested = System.currentTimeMillis();
    }

    public String getCurrentThumbnailUrl() {
        return currentThumbnailUrl;
    }

    public void setCurrentThumbnailUrl(String currentThumbnailUrl) {
        this.currentThumbnailUrl = currentThumbnailUrl;
    }
}
