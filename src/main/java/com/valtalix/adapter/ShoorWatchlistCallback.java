/*
 * Receives heart taps (onRemoveToWatchlist) and row taps (onWatchlistClick) from
 * ShoorWatchlistAdapter rows.
 */
package com.valtalix.adapter;

import com.valtalix.view.shoor_update.watch_list.model.ShoorWatchlistData;

public interface ShoorWatchlistCallback {
    void onRemoveToWatchlist(ShoorWatchlistData item);

    void onWatchlistClick(ShoorWatchlistData item);
}
