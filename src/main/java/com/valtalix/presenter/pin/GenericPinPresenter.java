package com.valtalix.presenter.pin;

import android.widget.LinearLayout;

/**
 * Keeps the row of PIN dots in step with the typed text: one child of the layout per digit, so the
 * PIN length is the child count.
 */
public class GenericPinPresenter {

    private GenericPinView view;
    private LinearLayout layoutPin;

    public GenericPinPresenter(GenericPinView view) {
        this.view = view;
    }

    public void setLayoutPin(LinearLayout layoutPin) {
        this.layoutPin = layoutPin;
    }

    /**
     * The first length dots show as typed, the rest as empty.
     */
    public void setPin(int length) {
        for (int i = 0; i < layoutPin.getChildCount(); i++) {
            if (i < length) view.setInputPin(layoutPin.getChildAt(i));
            else view.setDefaultPin(layoutPin.getChildAt(i));
        }
    }

    public void checkPin(String text) {
        if (text.length() == layoutPin.getChildCount()) view.onPinComplete();
    }

    public void resetPin() {
        setPin(0);
    }
}
