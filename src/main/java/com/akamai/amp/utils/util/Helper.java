package com.akamai.amp.utils.util;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class Helper {

    /**
     * The elements of source for which the predicate holds, in the source's order.
     */
    public static <T> Set<T> filter(Collection<T> source, Predicate<T> predicate) {
        Set<T> result = new LinkedHashSet<>();
        for (T item : source) {
            if (predicate.apply(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
