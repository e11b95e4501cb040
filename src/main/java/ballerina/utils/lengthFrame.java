/*
 * length's saved long result, argument and resume state after a yield.
 */
package ballerina.utils;

public class lengthFrame {
    public long returnValue;
    public Object value;
    public boolean valueValid;
    public int state;
}
