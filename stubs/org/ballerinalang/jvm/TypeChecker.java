/*
 * Stand-in for the runtime's type checker, written from this project's callers only. It knows the
 * simple types, maps and errors that this module handles.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class TypeChecker {

    public static BType getType(Object value) {
        if (value == null) {
            return BTypes.typeNull;
        } else if (value instanceof Long) {
            return BTypes.typeInt;
        } else if (value instanceof Double) {
            return BTypes.typeFloat;
        } else if (value instanceof String) {
            return BTypes.typeString;
        } else if (value instanceof Boolean) {
            return BTypes.typeBoolean;
        } else if (value instanceof ErrorValue) {
            return BTypes.typeError;
        } else if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).getType();
        }
        return BTypes.typeAny;
    }

    /**
     * Answers for the types that this module's callers ask about: the value's own type must be the
     * one asked, so an error value is of typeError.
     */
    public static boolean checkIsType(Object value, BType type) {
        return getType(value) == type;
    }

    /**
     * An int as it is, a float rounded to the nearest, a boolean 1 or 0, a string that holds a whole
     * number. Anything else panics with a conversion error.
     */
    public static long anyToInt(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Double) {
            return Math.round((Double) value);
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        } else if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                // not a whole number: the conversion error below
            }
        }
        throw BallerinaErrors.createConversionError(value, BTypes.typeInt);
    }
}
