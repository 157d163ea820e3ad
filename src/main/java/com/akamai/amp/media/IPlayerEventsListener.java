/*
 * Receives player events as integer codes and returns a boolean result.
 */
package com.akamai.amp.media;

public interface IPlayerEventsListener {
    boolean onPlayerEvent(int event);
}
