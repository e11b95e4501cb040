/*
 * Saved result, argument and resume state of a yielded freeze call.
 */
package ballerina.utils;

public class freezeFrame {
    public Object returnValue;
    public Object value;
    public boolean valueValid;
    public int state;
}
