package com.akamai.amp.tracker;

/**
 * Usage beacon events; toString is the value sent as "event=".
 */
public enum AkamaiEvent {
    CREATE;

    @Override
    public String toString() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
