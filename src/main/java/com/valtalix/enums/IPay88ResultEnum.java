/*
 * Lists the four result states this enum offers: success, failure, cancellation and a re-query
 * result.
 */
package com.valtalix.enums;

public enum IPay88ResultEnum {
    SUCCESS,
    FAILED,
    CANCELLED,
    RE_QUERY_RESULT
}
