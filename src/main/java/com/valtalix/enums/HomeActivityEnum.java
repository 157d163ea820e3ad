/*
 * Lists the event kinds a HomeActivityEvent can carry, with NORMAL as one of them.
 */
package com.valtalix.enums;

public enum HomeActivityEnum {
    PUSH_NOTIFICATION,
    WEB_VIEW,
    DEEP_LINK,
    DEEP_LINK_MY_SHOWS,
    DEEP_LINK_THEATER,
    DEEP_LINKG_LIVESTREAM,
    NORMAL,
    SHOOR_CONTENT
}
