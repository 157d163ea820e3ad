/*
 * Lists the guest-side flows that a GuestEvent can carry in its guest_enum field.
 */
package com.valtalix.enums;

public enum GuestEnum {
    LOGIN,
    LOGIN_WITH_PIN,
    LOGIN_WITHOUT_PIN,
    NOT_YEY_REGISTERED,
    CREATE_ACCOUNT,
    SPLASH,
    REEL_REWARDS
}
