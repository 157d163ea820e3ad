/*
 * Holds one flag saying whether the sender is the change-details flow; the flag is fixed at
 * construction.
 */
package com.valtalix.events;

public class ChangeDetailsEvent {
    private boolean isFromChangeDetails;

    public ChangeDetailsEvent(boolean isFromChangeDetails) {
        this.isFromChangeDetails = isFromChangeDetails;
    }

    public boolean isFromChangeDetails() {
        return isFromChangeDetails;
    }
}
