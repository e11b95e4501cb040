package ballerina.utils;

/**
 * Holds $moduleInit's pending result, error flag and resume case while its strand is yielded.
 */
public class $moduleInitFrame {
    public Object _ret;
    public boolean _0;
    public int state;
}
