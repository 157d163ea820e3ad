package com.akamai.amp.tracker;

public interface OnTaskCompleted {
    /**
     * @param result the HTTP status of the beacon, or null when it failed
     */
    void onTaskCompleted(Integer result);
}
