package com.akamai.amp.license.manager;

import android.content.Context;
import android.webkit.URLUtil;

import com.akamai.amp.utils.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AMPLicenseManager {

    private static AMPLicenseManager instance=null;
    private AES256LicenseDecryption aes256LicenseDecryption = new AES256LicenseDecryption();
    public static LICENSE_TYPE licenseTypeSelected = LICENSE_TYPE.NONE;

    private boolean licenseRequested;
    private boolean licenseRetrieved;

    private LicenseValidationListener licenseValidationListener;

    private String apiKey;

    /** System property naming the hosted licence server (scheme://host[:port]); runs and tests point it at a local server. */
    public static final String LICENSE_HOST_PROPERTY = "amp.license.host";

    public static AMPLicenseManager getInstance(){
        if (instance == null)
            instance = new AMPLicenseManager();
        return instance;
    }

    public void requestLicenseWithApiKey(){
        //Mark it as requested
        licenseRequested = true;
        //Build the request url with the api key given in the app
        String url = System.getProperty(LICENSE_HOST_PROPERTY, "https://amp.akamaized.net") + "/hosted/2.0/player.esi?apikey=" + apiKey;
        if (URLUtil.isValidUrl(url)) {
            //In case a valid url has been obtained, proceed to perform the request
            LicenseGetTask tokenGetTask = new LicenseGetTask(new OnLicenseTaskCompleted() {
                @Override
                public void onLicenseRetrievedSuccessfully(String responseCode) {
                    //Set the token retrieved
                    try {
                        JSONObject json = new JSONObject(responseCode);
                        aes256LicenseDecryption.setEncryptedResult(json.getString("token"));
                    } catch (JSONException e) {
                        aes256LicenseDecryption.setAllowPlaybackUponFail(true);
                    }
                    licenseRetrieved = true;
                    if (licenseValidationListener != null) {
                        licenseValidationListener.licenseValidated();
                    }
                }

                @Override
                public void onLicenseFailed(boolean allowPlaybackUponFail) {
                    //Show the message in the LogCat
                    if (!allowPlaybackUponFail)
                        LogManager.error("Api Key", "The api key provided is invalid");
                    //Let the aes class know whether the playback should be prevented or not
                    aes256LicenseDecryption.setAllowPlaybackUponFail(allowPlaybackUponFail);
                    // Mark as retrieved
                    licenseRetrieved = true;
                    if (licenseValidationListener != null) {
                        licenseValidationListener.licenseValidated();
                    }
                }
            });
            tokenGetTask.execute(url);
        }
    }

    public static void setApiKey(String key) {
        //Set the api key and request the license unless one was already retrieved
        AMPLicenseManager lm = getInstance();
        if (lm.licenseRetrieved) return;
        lm.apiKey = key;
        //Set the AES license as the one in use
        licenseTypeSelected = LICENSE_TYPE.AES256;
        lm.requestLicenseWithApiKey();
    }

    public static boolean isLicenseRetrieved(){
        AMPLicenseManager lm = getInstance();
        if (lm.licenseRetrieved){
            LogManager.log("Api Key", "License has been retrieved");
        } else
            LogManager.error("Api Key", "License hasn't been retrieved");
        return lm.licenseRetrieved;
    }

    public static boolean isLicenseRequested(){
        AMPLicenseManager lm = getInstance();
        if (lm.licenseRequested){
            LogManager.log("Api Key", "License requested");
        } else
            LogManager.error("Api Key", "License NOT requested");
        return lm.licenseRequested;
    }

    public void setLicenseValidationListener(LicenseValidationListener licenseValidationListener) {
        this.licenseValidationListener = licenseValidationListener;
        if(this.licenseRetrieved){
            licenseValidationListener.licenseValidated();
        }
    }

    public boolean isLicenseValid(Context mContext){
        boolean isValid = aes256LicenseDecryption.isLicenseValid(mContext);
        if (isValid)
            LogManager.log("Api Key", "License is Valid!");
        return isValid;
    }

    public AES256LicenseDecryption getAes256LicenseDecryption() {
        return aes256LicenseDecryption;
    }

    public String getApiKey() {
        return apiKey;
    }

    public interface LicenseValidationListener {
        void licenseValidated();
    }

    public enum LICENSE_TYPE {
        AES256,
        RSA,
        NONE
    }

}
