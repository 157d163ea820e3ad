package com.akamai.amp.ads;

/**
 * Class to take care of processing if we need to return a position: stream or content?
 *
 */
public class TimelineData {

    private boolean useContentData;
    private AlternativeTimelineListener timelineListener;

    public void setTimelineListener(AlternativeTimelineListener timelineListener) {
        this.timelineListener = timelineListener;
        // a listener set means the app wants content positions; null goes back to stream ones
        this.useContentData = timelineListener != null;
    }

    /**
     * Returns the input unchanged unless content mode is on and a listener is set. Both sides are
     * in milliseconds.
     */
    public int getTimelinePosition(int streamPositionMillis) {
        if (useContentData && timelineListener != null) {
            return timelineListener.getContentPosition(streamPositionMillis);
        }
        return streamPositionMillis;
    }

    /**
     * Inverse mapping, with the same fallback to the input value.
     */
    public int getStreamPosition(int contentPositionMillis) {
        if (useContentData && timelineListener != null) {
            return timelineListener.getStreamPosition(contentPositionMillis);
        }
        return contentPositionMillis;
    }
}
