package com.akamai.amp.exoplayer2.ampcustom;

import com.akamai.amp.exoplayer2.DefaultLoadControl;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the engine's pre-settings: the values a player is built with (DRM security level,
 * request headers, user agent, load control); the engine stand-in sends the headers and user agent
 * with its downloads.
 */
public class AMPPreSettings {
    private static AMPPreSettings instance;

    private String securityLevel;
    private Map<String, String> httpHeaders = new HashMap<>();
    private String userAgent;
    private DefaultLoadControl defaultLoadControl;

    public static synchronized AMPPreSettings getPreSettingsInstance() {
        if (instance == null) {
            instance = new AMPPreSettings();
        }
        return instance;
    }

    public void flush() {
        securityLevel = null;
        httpHeaders = new HashMap<>();
        userAgent = null;
        defaultLoadControl = null;
    }

    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }

    public void setHttpHeaders(Map<String, String> httpHeaders) {
        this.httpHeaders = httpHeaders == null ? new HashMap<>() : new HashMap<>(httpHeaders);
    }

    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setDefaultLoadControl(DefaultLoadControl defaultLoadControl) {
        this.defaultLoadControl = defaultLoadControl;
    }

    public DefaultLoadControl getDefaultLoadControl() {
        return defaultLoadControl;
    }
}
