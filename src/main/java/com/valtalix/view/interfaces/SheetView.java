package com.valtalix.view.interfaces;

/**
 * A screen with a bottom sheet the presenter can collapse.
 */
public interface SheetView {

    void setSheetCollapse();
}
