package com.valtalix.interfaces;

/**
 * Page events and app links seen by MyBrowser.
 */
public interface MyBrowserCallback {
    void onWanderLand(String wanderLandUrl);

    void onBuyTickets();

    void onFacebookShare();

    void onTwitterShare();

    void onPageStarted();

    void onPageFinished();
}
