/*
 * Stand-in for the runtime's map type, written from this project's callers only.
 */
package org.ballerinalang.jvm.types;

public class BMapType extends BType {

    public BMapType(BType constraint) {
        super("map<" + constraint + ">");
    }
}
