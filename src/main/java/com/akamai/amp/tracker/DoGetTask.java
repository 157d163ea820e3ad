/*
 * Performs one HTTP GET off the UI thread and hands the status code to a listener. execute must
 * receive the URL and then an event name that is used only for logging. doInBackground runs
 * executeGet, and onPostExecute passes its result, possibly null, to the listener on the UI
 * thread.
 */
package com.akamai.amp.tracker;

import android.os.AsyncTask;

import com.akamai.amp.utils.LogManager;

import java.net.HttpURLConnection;
import java.net.URL;

public class DoGetTask extends AsyncTask<String, Void, Integer> {

    private OnTaskCompleted listener;
    public static final String TAG = "DoGetTask";
    private String tag;

    public DoGetTask(OnTaskCompleted listener) {
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        return executeGet(params[0], params[1]);
    }

    @Override
    protected void onPostExecute(Integer responseCode) {
        listener.onTaskCompleted(responseCode);
    }

    public Integer executeGet(String targetURL, String eventType) {

        LogManager.log(getTag(), "Beacon executeGet: event " + eventType.toUpperCase() + ", URL: " + targetURL);
        HttpURLConnection connection = null;
        try {
            URL url = new URL(targetURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            // getResponseCode sends the request and waits for the status, such as 200. Caching is
            // disabled, so every beacon reaches the network.
            return connection.getResponseCode();

        } catch (Exception e) {
            // Any failure, such as a malformed URL or a timeout, is logged and becomes a null
            // result.
            LogManager.log(getTag(), "Beacon Exception on GET execution: " + e.getLocalizedMessage());
            return null;

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String getTag() {
        if (tag != null) return tag;
        else return TAG;
    }
}
