/*
 * Receives the Stream behind a tapped ticket row of ShoorStreamAdapter.
 */
package com.valtalix.adapter;

import com.valtalix.view.shoor_update.stream.model.Stream;

public interface ShoorStreamCallback {
    void onStreamClick(Stream item);
}
