/*
 * Saved result, error flag and resume state of a yielded $moduleStart call.
 */
package ballerina.utils;

public class $moduleStartFrame {
    public Object returnValue;
    public boolean hasError;
    public int state;
}
