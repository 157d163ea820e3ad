package com.akamai.amp.media.errors;

/**
 * Kinds of error reported to VideoPlayerContainer callbacks.
 */
public enum ErrorType {
    VIDEO_PLAYER_CONTAINER_ERROR
}
