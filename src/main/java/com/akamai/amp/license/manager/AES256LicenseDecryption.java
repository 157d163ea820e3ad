package com.akamai.amp.license.manager;

import android.content.Context;
import android.util.Base64;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;
import org.cryptonode.jncryptor.JNCryptor;
import com.akamai.amp.license.decryption.pool.KeyPool;
import com.akamai.amp.utils.LogManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AES256LicenseDecryption extends LicenseDecryption{
    private String encryptedResult;
    private License license = new License();
    private boolean allowPlaybackUponFail;

    /**
     * API key (aka Token) received from a the GET request done (AES256 encrypted)
     * Then decrypt the token and assign it to the internal license instance
     * <p><b>Note:</b> If an exception is raised during the decryption, the playback is allowed</p>
     * @param encryptedResult AES256 result received from the GET request done to retrieve the info
     */
    public void setEncryptedResult(String encryptedResult){
        this.encryptedResult = encryptedResult;
        try {
            //Decrypt the text received
            JNCryptor cryptor = new AES256JNCryptor();
            byte[] api = Base64.decode(encryptedResult, Base64.DEFAULT);
            String key = new String(KeyPool.work(), StandardCharsets.UTF_8);
            char[] password = key.toCharArray();
            byte[] plaintext = cryptor.decryptData(api, password);
            JSONObject json = new JSONObject(new String(plaintext, StandardCharsets.UTF_8));
            //Obtain the values inside the Json and save them in the license instance
            license.name = json.getString("customer");
            license.licenseType = json.getString("type");
            ArrayList<String> pLis = new ArrayList<>();
            if (json.has("android")){
                JSONArray packages = json.getJSONArray("android");
                for (int i=0; i<packages.length(); i++) {
                    String packageJso = packages.getString(i);
                    pLis.add(packageJso);
                }
                license.packageNames = pLis;
            }
        } catch (JSONException | CryptorException | IllegalArgumentException e){
            LogManager.error("Api Key", "Failed to decrypt the license");
            LogManager.error("Api Key", e.getLocalizedMessage());
            //Force encryptedResult to be 'unavailable' to avoid the further execution of valid tests
            this.encryptedResult=null;
            allowPlaybackUponFail =true;
        }
    }

    /**
     * Check if the license is fine to be used in this application:
     * Verify a valid token/key has been assigned in the license instance and if a package name is set,
     * check that this app package matches the value given
     * @param mContext Context used to read the current package name
     * @return boolean True when the license check is passed, otherwise false.
     */
    public boolean isLicenseValid(Context mContext) {
        super.mContext = mContext;
        LogManager.log("Api Key", "License Validation run");
        if (encryptedResult == null || encryptedResult.trim().isEmpty()) {
            if (!allowPlaybackUponFail) {
                LogManager.error("Api Key", "Forbidden access error: Unable to retrieve a license, playback denied");
            } else {
                LogManager.error("Api Key", "Service reach error: validation incomplete, playback allowed in the meantime");
            }
            return allowPlaybackUponFail;
        }
        if (!license.packageNames.isEmpty()) {
            String mPackageInApp = mContext.getPackageName();
            //Check if the package is contained in the list
            boolean containPackage = license.packageNames.contains(mPackageInApp);
            if (!containPackage)
                LogManager.error("Api Key", "Package miss-match error: the current app is not listed as a valid target in the license retrieved");
            return containPackage;
        }
        return true;
    }

    public License getLicense(){
        return license;
    }

    public void setAllowPlaybackUponFail(boolean allowPlaybackUponFail) {
        this.allowPlaybackUponFail = allowPlaybackUponFail;
    }
}
