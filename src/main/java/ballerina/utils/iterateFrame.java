/*
 * Saved result, data argument and resume state of a yielded iterate call.
 */
package ballerina.utils;

public class iterateFrame {
    public Object returnValue;
    public Object data;
    public boolean dataValid;
    public int state;
}
