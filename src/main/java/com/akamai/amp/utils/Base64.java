/*
 * Decodes Base64 with java.util.Base64: the URL_SAFE bit picks the URL decoder; without it, the
 * MIME decoder is used.
 */
package com.akamai.amp.utils;

public class Base64 {

    /** Flag selecting the URL-safe alphabet ('-' and '_'). */
    public static final int URL_SAFE = 16;

    public static byte[] decode(String input, int flags) {
        if ((flags & URL_SAFE) != 0) {
            return java.util.Base64.getUrlDecoder().decode(input);
        }
        return java.util.Base64.getMimeDecoder().decode(input);
    }
}
