package com.valtalix.view.interfaces.standard;

/**
 * A screen part whose back button its host handles.
 */
public interface BackView {

    void onBack();
}
