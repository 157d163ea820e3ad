package com.akamai.amp.config;

import android.os.AsyncTask;

import com.akamai.amp.media.hls.httpdownloaders.StringHttpDownloader;

/**
 * Provides utility for loading configuration, optionally asynchronously.
 */
public class AMPConfigLoader extends AsyncTask<String, Void, Boolean> {

    public interface ConfigLoaderListener {
        void configLoaded();
    }

    private ConfigLoaderListener mListener;

    public AMPConfigLoader(ConfigLoaderListener listener) {
        super();
        mListener = listener;
    }

    /**
     * Loads the config. When loading asynchronously the config is downloaded from the given URL,
     * otherwise the given string is parsed directly as JSON config.
     * @param configUrl URL of the config, or the JSON config itself when not loading asynchronously
     * @param isAsyncLoad if set to true load config asynchronously
     */
    public void loadConfig(String configUrl, boolean isAsyncLoad) {
        if (isAsyncLoad) {
            // AsyncTask runs only once per object, so an asynchronous load needs a new loader each
            // time; a second execute throws IllegalStateException.
            this.execute(configUrl);
        } else {
            // The synchronous path parses the string as JSON and notifies the listener on the
            // calling thread.
            Config.getConfig().parseJsonConfig(configUrl);
            Config.getConfig().configLoaded = true;
            if (mListener != null) {
                mListener.configLoaded();
            }
        }
    }

    @Override
    protected Boolean doInBackground(String... configUrl) {
        String fileData = new StringHttpDownloader().loadFile(configUrl[0], null, false);

        // A failed download leaves the config untouched, but doInBackground still returns true and
        // the listener is still notified.
        if (fileData != null) {
            Config.getConfig().init(configUrl[0]);

            if (Config.getConfig().isJsonFormat) {
                Config.getConfig().parseJsonConfig(fileData);
            } else {
                Config.getConfig().parseXMLConfig(configUrl[0], fileData);
            }

            Config.getConfig().configLoaded = true;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Runs on the UI thread after doInBackground finishes, whether or not the download
        // succeeded.
        if (mListener != null) {
            mListener.configLoaded();
        }
        super.onPostExecute(result);
    }
}
