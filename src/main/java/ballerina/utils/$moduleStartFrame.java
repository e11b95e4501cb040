package ballerina.utils;

/**
 * Holds $moduleStart's pending result, error flag and resume case while its strand is yielded.
 */
public class $moduleStartFrame {
    public Object _ret;
    public boolean _0;
    public int state;
}
