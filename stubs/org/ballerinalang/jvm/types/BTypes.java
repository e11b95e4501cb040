/*
 * Stand-in for the runtime's predefined types, written from this project's callers only.
 */
package org.ballerinalang.jvm.types;

public class BTypes {

    public static final BType typeAny = new BType("any");
    public static final BType typeNull = new BType("()");
    public static final BType typeError = new BType("error");
    public static final BType typeInt = new BType("int");
    public static final BType typeFloat = new BType("float");
    public static final BType typeString = new BType("string");
    public static final BType typeBoolean = new BType("boolean");
}
