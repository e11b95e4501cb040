package ballerina.utils;

/**
 * Pending result, data argument, its $valid$ flag and resume case for iterate.
 */
public class iterateFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public int state;
}
