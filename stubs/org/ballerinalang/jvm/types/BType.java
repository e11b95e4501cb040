/*
 * Stand-in for the runtime's type, written from this project's callers only: a type is known by
 * its name, which its text gives.
 */
package org.ballerinalang.jvm.types;

public class BType {

    private final String typeName;

    public BType(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
