package com.akamai.amp.config;

/**
 * Model class that represents AMP configuration object.
 */
public class AMPConfig {
    private Config config;

    public AMPConfig() {
        config = new Config();
    }

    /**
     * Assigns AMPConfig fields to AMPPlayer config object, so they can be used later
     * inside Akamai Media Player.
     */
    public void assignConfigToPlayer() {
        // Ignored when a Config instance already exists, so the flag below then marks that
        // existing instance instead.
        Config.setConfig(config);
        Config.getConfig().configLoaded = true;
    }
}
