/*
 * Fetches the licence response body with an HTTP GET off the main thread and hands the outcome to
 * an OnLicenseTaskCompleted listener. execute(url) runs executeGet in the background, which stores
 * the HTTP status in resultCode. onPostExecute then reads that field on the UI thread and passes
 * on either the body or a playback-allowed flag.
 */
package com.akamai.amp.license.manager;

import android.os.AsyncTask;

import com.akamai.amp.utils.LogManager;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class LicenseGetTask extends AsyncTask<String, Void, String> {

    public static final String TAG = "LicenseGetTask";
    private OnLicenseTaskCompleted listener;
    /**
     * Stays 0 when the request throws before a status arrives; since 0 is not 403, onPostExecute
     * still allows playback in that case.
     */
    private int resultCode;

    public LicenseGetTask(OnLicenseTaskCompleted listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        String token = executeGet(params[0]);
        return token;
    }

    @Override
    protected void onPostExecute(String result) {
        LogManager.log(TAG, "License on GET execution result code: " + resultCode);
        if (result != null) {
            listener.onLicenseRetrievedSuccessfully(result);
        } else {
            //Playback is denied only when the result code is 403 (Forbidden access error)
            listener.onLicenseFailed(resultCode != 403);
        }
    }

    public String executeGet(String _url) {
        HttpURLConnection urlConnection=null;
        try {
            URL url = new URL(_url);
            urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setUseCaches(false);
            resultCode = urlConnection.getResponseCode();
            // Any status but 200, such as 404 or 500, yields null, so onPostExecute reports
            // failure; only 403 sets the allowed flag to false.
            if (resultCode != 200) {
                return null;
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[20 * 1024];
            while (true) {
                int read = urlConnection.getInputStream().read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            return outputStream.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            LogManager.log(TAG, "License on GET execution: " + e.getLocalizedMessage());
            // Exceptions are reduced to null, the same as a non-200 status.
            return null;
        } finally {
            if (urlConnection!=null)
                urlConnection.disconnect();
        }
    }

}
