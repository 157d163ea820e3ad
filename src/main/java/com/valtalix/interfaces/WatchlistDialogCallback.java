package com.valtalix.interfaces;

/**
 * WatchlistDialog closed itself.
 */
public interface WatchlistDialogCallback {
    void onWatchlistDialogDismiss();
}
