/*
 * Saved result and resume state of a yielded ballerina_utils__stop_ call.
 */
package ballerina.utils;

public class ballerina_utils__stop_Frame {
    public Object returnValue;
    public int state;
}
