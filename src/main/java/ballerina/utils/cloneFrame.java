package ballerina.utils;

/**
 * Pending result, value argument, its $valid$ flag and resume case for clone.
 */
public class cloneFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public int state;
}
