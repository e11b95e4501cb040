/*
 * Returns a java.util.Iterator for Next to advance: a map's values, or a string split by code
 * point, so a character stored as two chars comes out as one string.
 */
package org.ballerinalang.utils;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Extern function iterate: the iterator that Next walks.
 */
public class Iterate {

    /**
     * A map gives its members in insertion order, a string its characters as one-character strings.
     * Any other value panics with an error value.
     */
    public static Object iterate(Strand strand, Object data) {
        if (data instanceof MapValue) {
            return ((MapValue<?, ?>) data).values().iterator();
        } else if (data instanceof String) {
            return ((String) data).codePoints().mapToObj(Character::toString).iterator();
        }
        // The message names the type from TypeChecker.getType, as in "'int' value can't be
        // iterated" for 5L.
        throw BallerinaErrors.createError("'" + TypeChecker.getType(data) + "' value can't be iterated");
    }
}
