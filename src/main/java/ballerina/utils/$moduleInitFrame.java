/*
 * Saved result, error flag and resume state of a yielded $moduleInit call.
 */
package ballerina.utils;

public class $moduleInitFrame {
    public Object returnValue;
    public boolean hasError;
    public int state;
}
