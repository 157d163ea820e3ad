/*
 * Callback that receives the integer id of a clicked player control button.
 */
package com.akamai.amp.uimobile.generic.listeners;

public interface IMediaPlayerControllerListener {
    void onButtonClicked(int buttonId);
}
