package ballerina.utils;

/**
 * Pending long result, value argument, its flag and resume case for length.
 */
public class lengthFrame {
    public long _0;
    public Object _1;
    public boolean _syn0;
    public int state;
}
