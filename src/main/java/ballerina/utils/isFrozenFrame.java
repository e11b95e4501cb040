/*
 * isFrozen's saved boolean result, argument and resume state after a yield.
 */
package ballerina.utils;

public class isFrozenFrame {
    public boolean returnValue;
    public Object value;
    public boolean valueValid;
    public int state;
}
