/*
 * Counts a string by code points, not chars, so a character stored as a surrogate pair counts
 * once, and a map by its top-level entries only, so {a: 1, b: {c: "x"}} has length 2.
 */
package org.ballerinalang.utils;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Extern function length: the characters of a string or the members of a map.
 */
public class Length {

    /**
     * Any other value panics with an error value.
     */
    public static long length(Strand strand, Object value) {
        if (value instanceof String) {
            String text = (String) value;
            return text.codePointCount(0, text.length());
        } else if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).size();
        }
        throw BallerinaErrors.createError("'" + TypeChecker.getType(value) + "' value has no length");
    }
}
