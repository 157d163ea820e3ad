package com.valtalix.view.interfaces;

/**
 * A screen that asks for runtime permissions (CinemaFragmentView); no method of its own is called yet.
 */
public interface PermissionView {
}
