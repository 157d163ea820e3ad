package com.akamai.amp.exoplayer2;

/**
 * Stand-in for the engine's buffering policy; the engine stand-in buffers nothing, so it is only
 * carried (AMPPreSettings) to the player it would configure.
 */
public class DefaultLoadControl {
}
