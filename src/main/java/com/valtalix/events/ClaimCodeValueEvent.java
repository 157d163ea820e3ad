/*
 * Carries one claim code string; the field has no SerializedName key, so Gson uses the name
 * claimCodeValue.
 */
package com.valtalix.events;

public class ClaimCodeValueEvent {

    private String claimCodeValue;

    public ClaimCodeValueEvent(String claimCodeValue) {
        this.claimCodeValue = claimCodeValue;
    }

    public String getClaimCodeValue() {
        return claimCodeValue;
    }
}
