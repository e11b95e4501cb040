/*
 * Saved result and resume state of a yielded ballerina_utils__init_ call.
 */
package ballerina.utils;

public class ballerina_utils__init_Frame {
    public Object returnValue;
    public int state;
}
