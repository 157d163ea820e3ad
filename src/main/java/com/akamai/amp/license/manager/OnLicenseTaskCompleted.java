package com.akamai.amp.license.manager;

/**
 * Result of the hosted licence request (LicenseGetTask).
 */
public interface OnLicenseTaskCompleted {
    void onLicenseRetrievedSuccessfully(String responseBody);

    void onLicenseFailed(boolean allowPlaybackUponFail);
}
