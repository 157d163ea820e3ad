package com.akamai.amp.license.decryption.pool;

/**
 * Holds the password of the hosted licence tokens. The product's key material is hidden and is not
 * reproduced here: this pool holds no key, so no token can be decrypted with it.
 */
public class KeyPool {
    public static byte[] work() {
        return new byte[0];
    }
}
