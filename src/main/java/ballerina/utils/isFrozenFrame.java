package ballerina.utils;

/**
 * Pending boolean result, value argument, its flag and resume case for isFrozen.
 */
public class isFrozenFrame {
    public boolean _0;
    public Object _1;
    public boolean _syn0;
    public int state;
}
