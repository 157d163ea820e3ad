/*
 * Names the four outcomes a version comparison can take; NULL is an ordinary constant here, not a
 * Java null.
 */
package com.valtalix.enums;

public enum ApplicationVersionEnum {
    NULL,
    UPDATED,
    OUTDATED,
    ADVANCE
}
