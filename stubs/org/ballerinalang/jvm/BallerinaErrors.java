/*
 * Stand-in for the runtime's error factory, written from this project's callers only.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ErrorValue;

public class BallerinaErrors {

    public static ErrorValue createError(String message) {
        return new ErrorValue(message);
    }

    public static ErrorValue createCancelledFutureError() {
        return createError("future is already cancelled");
    }

    /**
     * Names the value's type and the target type that it could not be converted to.
     */
    public static ErrorValue createConversionError(Object value, BType targetType) {
        return createError("cannot convert '" + TypeChecker.getType(value) + "' value to type '" + targetType + "'");
    }
}
