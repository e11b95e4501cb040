/*
 * Chooses a rule by the typedesc's type, compared by identity with the BTypes constants: int
 * accepts any value through TypeChecker.anyToInt, while the other three targets accept only Long,
 * Double, Boolean or String values.
 */
package org.ballerinalang.utils;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Extern function simpleValueConvert: converts a simple value to int, float, string or boolean.
 */
public class SimpleValueConvert {

    /**
     * A value that can't be converted, or a target outside those four, gives an error value as the
     * result. The int rules are TypeChecker.anyToInt's.
     */
    public static Object simpleValueConvert(Strand strand, TypedescValue convertType, Object value) {
        BType targetType = convertType.getDescribingType();
        // This check comes before the instanceof test below, so nil or a map still reaches
        // anyToInt, and its panic becomes the returned result.
        if (targetType == BTypes.typeInt) {
            try {
                return TypeChecker.anyToInt(value);
            } catch (ErrorValue error) {
                return error;
            }
        }
        if (value instanceof Long || value instanceof Double || value instanceof Boolean || value instanceof String) {
            String text = value.toString();
            if (targetType == BTypes.typeString) {
                return text;
            } else if (targetType == BTypes.typeFloat) {
                if (value instanceof Boolean) {
                    return (Boolean) value ? 1.0 : 0.0;
                }
                try {
                    // A Long goes through its text, so 42 gives 42.0; Double.parseDouble also
                    // accepts surrounding whitespace, and "abc" throws and falls through to the
                    // error.
                    return Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    // a string that holds no number: the conversion error below
                }
            } else if (targetType == BTypes.typeBoolean) {
                if (value instanceof Number) {
                    // Any nonzero number, even a fraction such as 0.5, is true; 0 and 0.0 are
                    // false.
                    return ((Number) value).doubleValue() != 0;
                } else if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
                    // Only the words true or false, in any case, pass, so "TRUE" gives true and
                    // "yes" falls through to the error.
                    return Boolean.valueOf(text);
                }
            }
        }
        return BallerinaErrors.createConversionError(value, targetType);
    }
}
