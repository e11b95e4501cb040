/*
 * Stand-in for the runtime's error value, written from this project's callers only. It is thrown
 * as a panic or returned as a result.
 */
package org.ballerinalang.jvm.values;

public class ErrorValue extends RuntimeException {

    public ErrorValue(String message) {
        super(message);
    }
}
