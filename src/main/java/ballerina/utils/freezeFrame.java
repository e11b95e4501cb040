package ballerina.utils;

/**
 * Pending result, value argument, its $valid$ flag and resume case for freeze.
 */
public class freezeFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public int state;
}
