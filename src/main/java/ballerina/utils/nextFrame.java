package ballerina.utils;

/**
 * Pending result, iterator argument, its $valid$ flag and resume case for next.
 */
public class nextFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public int state;
}
