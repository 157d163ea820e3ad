/*
 * Maps millisecond positions between the stream timeline and the content timeline.
 */
package com.akamai.amp.ads;

public interface AlternativeTimelineListener {

    int getContentPosition(int adStreamPosition);

    int getStreamPosition(int adContentPosition);
}
