/*
 * Marker interface with no methods, typed by an AdsInfo subclass.
 */
package com.akamai.amp.ads;

public interface IAdsComponentListener<T extends AdsInfo> {
}
