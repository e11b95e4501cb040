package ballerina.utils;

import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Result, both arguments with their $valid$ flags, and resume case for simpleValueConvert.
 */
public class simpleValueConvertFrame {
    public Object _0;
    public TypedescValue _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public int state;
}
