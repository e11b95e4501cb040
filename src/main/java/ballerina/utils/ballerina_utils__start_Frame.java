/*
 * Saved result and resume state of a yielded ballerina_utils__start_ call.
 */
package ballerina.utils;

public class ballerina_utils__start_Frame {
    public Object returnValue;
    public int state;
}
