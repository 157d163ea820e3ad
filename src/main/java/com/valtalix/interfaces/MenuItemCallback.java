package com.valtalix.interfaces;

/**
 * A tapped row of a menu built by LayoutHelper, by position.
 */
public interface MenuItemCallback {
    void onItemClick(int position);
}
