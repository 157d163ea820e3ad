package com.akamai.amp.exoplayer2.util;

import com.akamai.amp.exoplayer2.Player;

/**
 * Stand-in for the engine's event logger: readable names of the player states.
 */
public class EventLogger {
    public static String getStateString(int state) {
        switch (state) {
            case Player.STATE_IDLE:
                return "IDLE";
            case Player.STATE_BUFFERING:
                return "BUFFERING";
            case Player.STATE_READY:
                return "READY";
            case Player.STATE_ENDED:
                return "ENDED";
            default:
                return "?";
        }
    }
}
