package com.akamai.amp.media.exceptions;

/**
 * Thrown inside the local licence validation when the licence does not allow playback.
 */
public class InvalidLicenseException extends RuntimeException {
    public InvalidLicenseException(String message) {
        super(message);
    }
}
