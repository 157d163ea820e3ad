/*
 * Keeps registered UI event listeners and passes the scrubbing-ended event to each of them in the
 * order they were added.
 */
package com.akamai.amp.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UIController {
	private final String TAG = this.getClass().getSimpleName();

	/**
	 * A copy-on-write list lets a listener be added while an event is being dispatched.
	 */
	private List<UIEventsListener> uiEventsListeners = new CopyOnWriteArrayList<UIEventsListener>();

	public void addUIEventsListener(UIEventsListener listener) {
		uiEventsListeners.add(listener);
	}

	public void onScrubbingEnded() {

		for (UIEventsListener eachListener : uiEventsListeners) {
			eachListener.onScrubbingEnded();
		}

	}

}
