/*
 * Saved result, argument and resume state of a yielded clone call.
 */
package ballerina.utils;

public class cloneFrame {
    public Object returnValue;
    public Object value;
    public boolean valueValid;
    public int state;
}
