/*
 * Saved result, iterator argument and resume state of a yielded next call.
 */
package ballerina.utils;

public class nextFrame {
    public Object returnValue;
    public Object iterator;
    public boolean iteratorValid;
    public int state;
}
