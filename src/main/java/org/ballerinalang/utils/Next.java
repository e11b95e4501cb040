/*
 * Advances the iterator from Iterate; an argument that isn't a java.util.Iterator fails the cast
 * with a ClassCastException.
 */
package org.ballerinalang.utils;

import java.util.Iterator;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Extern function next, over an iterator that Iterate gave.
 */
public class Next {

    /**
     * Returns the next item, or nil when none is left.
     */
    public static Object next(Strand strand, Object iterator) {
        Iterator<?> items = (Iterator<?>) iterator;
        return items.hasNext() ? items.next() : null;
    }
}
