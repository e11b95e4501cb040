package ballerina.utils;

/**
 * Pending return value and resume case of ballerina_utils__start_ across a yield.
 */
public class ballerina_utils__start_Frame {
    public Object _0;
    public int state;
}
