/*
 * Tells whether text has any non-blank content.
 */
package com.valtalix.utils;

/**
 * String checks.
 */
public class StringHelper {

    public static boolean isNotEmpty(String text) {
        // Whitespace counts as empty: "  " gives false, " a " gives true.
        return text != null && !text.trim().isEmpty();
    }
}
