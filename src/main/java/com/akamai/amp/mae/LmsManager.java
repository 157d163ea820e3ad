/*
 * Routes a stream URL through the LMS proxy player once multicast is enabled; otherwise the URL is
 * returned unchanged. enableMulticast stores the JSON config and creates the proxy. startMulticast
 * parses that config on each call and hands it, with the parsed URI, to the proxy. stopMulticast
 * stops the proxy. getManager lazily creates one static instance that all callers share.
 */
package com.akamai.amp.mae;

import android.net.Uri;
import android.util.Log;

import com.akamai.lmsclientsdk.proxy.LMSProxyPlayer;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class LmsManager {
    public String configJsonString;
    private boolean multicastEnabled;
    private LMSProxyPlayer lmsProxyPlayer;
    public static LmsManager instance;

    public static LmsManager getManager(){
        if (instance == null){
            instance = new LmsManager();
        }
        return instance;
    }

    public String startMulticast(String url){
        if (lmsProxyPlayer == null){
            // With no proxy yet (enableMulticast not called), the URL passes through untouched.
            return url;
        }
        try {
            Uri uri = Uri.parse(url);
            return lmsProxyPlayer.play(uri, getConfigObject()).toString();
        } catch (IOException exception) {
            Log.d(LmsManager.class.getName(), "An error occurred while trying to play through the LMS Proxy SDK: " + exception);
            // If the proxy fails, playback falls back to the original URL.
            return url;
        }
    }

    private JSONObject getConfigObject() {
        // Stays null when no config string is set or it is not valid JSON, and that null is passed
        // to play.
        JSONObject config = null;
        try {
            if (configJsonString != null) {
                config = new JSONObject(configJsonString);
            }
        } catch (JSONException jsonException){
            Log.d(LmsManager.class.getName(), "No valid LMS configuration was found");
        }
        return config;
    }

    /**
     * Switches multicast on: stream URLs are then played through the LMS proxy.
     * @param configJsonString the LMS configuration (JSON), or null
     */
    public void enableMulticast(String configJsonString) {
        this.configJsonString = configJsonString;
        lmsProxyPlayer = new LMSProxyPlayer();
        // stopMulticast leaves this flag set.
        multicastEnabled = true;
    }

    public boolean isMulticastEnabled() {
        return multicastEnabled;
    }

    public void stopMulticast() {
        if (lmsProxyPlayer != null){
            lmsProxyPlayer.stop();
        }
    }
}
