/*
 * Stand-in for the runtime's function pointer, written from this project's callers only.
 */
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BType;

public class FPValue<T, R> {

    public final Function<T, R> func;

    /**
     * Ignores type, which the runtime's FPValue keeps.
     */
    public FPValue(Function<T, R> func, BType type) {
        this.func = func;
    }
}
