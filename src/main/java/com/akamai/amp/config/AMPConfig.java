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
     * @return the config this object assigns, to be filled before assignConfigToPlayer
     */
    public Config getConfig() {
        return config;
    }

    /**
     * Assigns AMPConfig fields to AMPPlayer config object, so they can be used later
     * inside Akamai Media Player.
     */
    public void assignConfigToPlayer() {
        // setConfig only takes effect while no instance is set, so the current one is cleared first
        Config.getConfig().clearConfig();
        Config.setConfig(config);
        Config.getConfig().configLoaded = true;
    }
}
