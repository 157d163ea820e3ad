package com.akamai.amp.plugins;

/**
 * A marker interface for plugins.
 */
public interface VideoBasedPlugin {
}
