package com.valtalix.model.share;

/**
 * A share to post on Facebook (ShareHelper.shareViaFacebook).
 */
public class FacebookShare {

    private Share share;

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
