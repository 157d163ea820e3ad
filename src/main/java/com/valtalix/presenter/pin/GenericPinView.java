package com.valtalix.presenter.pin;

import android.view.View;

/**
 * The PIN screen's side of GenericPinPresenter: one call per dot, and one when the PIN is full.
 */
public interface GenericPinView {

    void onPinComplete();

    void setDefaultPin(View view);

    void setInputPin(View view);
}
