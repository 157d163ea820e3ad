package com.akamai.amp.exoplayer2;

/**
 * Stand-in for the SDK's repackaged player engine interface (the engine itself is not rebuilt):
 * the playback states and the listener the player views report them to.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onPlaybackStateChanged(int state) {
        }

        default void onPlayerError(Exception error) {
        }
    }

    int getPlaybackState();
}
