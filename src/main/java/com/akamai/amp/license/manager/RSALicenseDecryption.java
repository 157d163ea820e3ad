package com.akamai.amp.license.manager;

import android.content.Context;
import android.util.Log;

import com.akamai.amp.media.VideoPlayerContainer;
import com.akamai.amp.media.exceptions.InvalidLicenseException;
import com.akamai.amp.utils.Base64;
import com.akamai.amp.utils.LogManager;
import com.akamai.amp.utils.Utils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Class in charge of decrypting and validating a given license with the parameters available
 */
public class RSALicenseDecryption extends LicenseDecryption {

    private boolean licenseValid = true;
    private Date mExpirationDateInLicense;
    private String mPackageInLicense;
    private VideoPlayerContainer videoPlayerContainer;

    private final String mPublicKey = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMSq0_b7hGrpyHdA7wvRfI1jSo_Lwbc5X4FqqMg_fr-oYxh7Hn5kV43Pu-twZdzjHLmpd2qV0y9rD_32gWujwFMCAwEAAQ==";

    /**
     * The only constructor.
     * @param mContext Context of the Activity in use
     * @param videoPlayerContainer VideoPlayerContainer currently active
     */
    public RSALicenseDecryption(Context mContext, VideoPlayerContainer videoPlayerContainer){
        this.videoPlayerContainer = videoPlayerContainer;
        super.mContext = mContext;
    }

    public int getCause(){
        return cause;
    }

    /**
     * Runs {@link #doLicenseValidation(String)} and returns the obtained value
     * @param licenseKey The License
     * @return boolean value
     */
    public boolean isLicenseValid(String licenseKey){
        doLicenseValidation(licenseKey);
        return getLicenseValidValue();
    }

    /**
     * Method to retrieve a values that indicated whether the obtained license is valid or not
     * @return boolean value
     */
    public boolean getLicenseValidValue(){
        return licenseValid;
    }

    /**
     * Main Method: Given the license decrypt and validate the license along the app package name and the expiration date
     * @param licenseKey The License
     */
    private void doLicenseValidation(final String licenseKey) {
        try {
            LogManager.log("Local License", "License Validation run");
            //Check the string version of the license exists
            checkHasContent(licenseKey);
            //Append the license to the message to be prompted in case a log is necessary to write
            usingLicense = usingLicense + " [" + licenseKey + "]";
            LogManager.log("Local License", usingLicense);
            //Decrypt the license and set all the internal inputs
            String[] license = decryptLicenseParams(licenseKey);
            //Check the current app package matches the one coded in the license
            mPackageInLicense = license[0];
            checkPackage(mPackageInLicense);
            //Check it is still valid going by the expiration date (in millis time since epoch)
            long expirationDateTime = Long.parseLong(license[1]);
            mExpirationDateInLicense = new Date(expirationDateTime);
            checkDate(mExpirationDateInLicense);
            licenseValid = true;
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException
                | InvalidKeySpecException
                | IllegalBlockSizeException
                | BadPaddingException
                | InvalidKeyException
                | InvalidLicenseException
                | IllegalArgumentException
                | IOException e) {
            licenseValid = false;
        }
    }

    /**
     * Check if a String has been attached, particularly the user-given license
     * @param mediaLicense The license
     */
    private void checkHasContent(String mediaLicense) {
        if (mediaLicense == null || mediaLicense.trim().isEmpty()) {
            String errorMsg = "Local license key not set (Ignore in case a valid API key was provided)";
            Log.e("Local License", errorMsg);
            //Set the cause to LicenseUndef
            cause=2;
            throw new InvalidLicenseException(errorMsg);
        }
    }

    /**
     * Check the current running package matches the one passed as argument
     * @param licensePackageName Package set by the user to use during the license validation
     */
    private void checkPackage(String licensePackageName) {
        //Cuts the received package to at most 40 characters
        String cleanLicensePackageName = trim(licensePackageName);
        //Cuts the current package to at most 40 characters
        String packageName = trim(mContext.getPackageName());
        if (!packageName.equals(cleanLicensePackageName)) {
            String errorMsg = "There is a mismatch with the packages: current[" + packageName + "] license[" + cleanLicensePackageName + "].\n" + usingLicense;
            Log.e("Local License", errorMsg);
            //Set the cause intup to PACKAGERROR
            cause=1;
            throw new InvalidLicenseException(errorMsg);
        }
    }

    /**
     * Cuts a string to at most its first 40 characters
     * @param text String with the original text
     * @return String with at most the first 40 characters of the text passed
     */
    private static String trim(String text) {
        if (text.length() > 40)
            return (String) text.subSequence(0, 40);
        return text;
    }

    /**
     * Compares the expiration date in the license to current date retrieved from the device
     * @param expirationDate (in UTC time)
     */
    protected void checkDate(Date expirationDate) {
        Date currentDate = new Date();
        boolean isExpired = currentDate.after(expirationDate);
        if (isExpired) {
            onExpired(expirationDate, currentDate);
        } else {
            onNotExpired(expirationDate, currentDate);
        }
    }

    /**
     * Methods that is executed when the license has not expired yet but a message is prompted according to the days left
     * @param expirationDate On UTC time
     * @param currentDate On UTC time
     */
    private void onNotExpired(Date expirationDate, Date currentDate) {
        daysUntilExpiration = Utils.getDateDiff(currentDate, expirationDate, TimeUnit.DAYS);
        String wordToUse = daysUntilExpiration == 1 ? "day" : "days";
        String messagePart = daysUntilExpiration == 1 ? "tomorrow" : "in %d " + wordToUse;
        String message = "This license will expire " + messagePart;
        if (daysUntilExpiration <= 90) {
            message = String.format(message, daysUntilExpiration);
            LogManager.error("Local License", message);
        } else {
            message = String.format(message, daysUntilExpiration);
            LogManager.log("Local License", message);
        }
    }

    /**
     *  Method that is executed when the license has already expired
     * @param expirationDate On UTC time
     * @param currentDate On UTC time
     */
    private void onExpired(Date expirationDate, Date currentDate) {
        String errorMsg = "The license dates are incorrect: now[" + currentDate + "] expiration[" + expirationDate + "].\n" + usingLicense;
        Log.e("Local License", errorMsg);
        //Set the cause input to LicenseInvalid
        cause=0;
        throw new InvalidLicenseException(errorMsg);
    }

    /**
     * Main decryption action which involves the usage of the public key, the license given by the user and the API to perform the decryption
     * @param mediaLicense The license given by the user
     * @return StringArray with the details compounding the license
     */
    private String[] decryptLicenseParams(String mediaLicense) throws NoSuchAlgorithmException, NoSuchPaddingException, IOException, InvalidKeySpecException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance("RSA");
        byte[] publicKeyBytes = Base64.decode(mPublicKey, 16);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        byte[] encryptedData = Base64.decode(mediaLicense, 16);
        byte[] decodedData = cipher.doFinal(encryptedData);
        // decryptedData is expected as three parts separated by '-': package, expiration millis, suffix
        String decryptedData = new String(decodedData);
        String[] licenseParts = decryptedData.split("-");
        if (licenseParts.length != 3) {
            String errorMsg = "The license key is invalid. " + usingLicense;
            Log.e("Local License", errorMsg);
            throw new InvalidLicenseException(errorMsg);
        }
        return licenseParts;
    }

    /**
     * Get the package name in the license
     * @return String value
     */
    public String getLicensePackageName() {
        return mPackageInLicense;
    }

    /**
     * @return Date value with the expiration date
     */
    public Date getLicenseExpirationDate() {
        return mExpirationDateInLicense;
    }

    public long getDaysUntilExpiration(){
        return daysUntilExpiration;
    }

}
