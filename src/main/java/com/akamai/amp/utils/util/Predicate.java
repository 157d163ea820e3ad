/*
 * One yes/no test per item; Helper.filter keeps items that pass.
 */
package com.akamai.amp.utils.util;

public interface Predicate<T> {
    boolean apply(T item);
}
