/*
 * Saved result, convertType and value arguments with their flags, and resume state of a yielded
 * simpleValueConvert call.
 */
package ballerina.utils;

import org.ballerinalang.jvm.values.TypedescValue;

public class simpleValueConvertFrame {
    public Object returnValue;
    public TypedescValue convertType;
    public boolean convertTypeValid;
    public Object value;
    public boolean valueValid;
    public int state;
}
