/*
 * Listener interface with a single callback, onScrubbingEnded, that passes no data.
 */
package com.akamai.amp.ui;

public interface UIEventsListener {
    void onScrubbingEnded();
}
