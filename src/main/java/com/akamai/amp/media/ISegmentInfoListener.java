/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.akamai.amp.media;

public interface ISegmentInfoListener {
}
