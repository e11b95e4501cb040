/*
 * Stand-in for the runtime's error reporting, written from this project's callers only.
 */
package org.ballerinalang.jvm.util;

import org.ballerinalang.jvm.values.ErrorValue;

public class RuntimeUtils {

    /**
     * Reports the panic and ends the program with status 1; the shutdown hooks still run.
     */
    public static void handleRuntimeErrors(Throwable panic) {
        silentlyLogBadSad(panic);
        Runtime.getRuntime().exit(1);
    }

    /**
     * An error value returned by a module ends the program as a panic does; any other value is
     * left alone.
     */
    public static void handleRuntimeReturnValues(Object returnValue) {
        if (returnValue instanceof ErrorValue) {
            handleRuntimeErrors((ErrorValue) returnValue);
        }
    }

    /**
     * Reports the panic and carries on.
     */
    public static void silentlyLogBadSad(Throwable panic) {
        System.err.println("error: " + panic.getMessage());
    }
}
