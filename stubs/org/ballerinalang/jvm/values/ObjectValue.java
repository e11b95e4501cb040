/*
 * Stand-in for the runtime's object value: this module creates none, so it has no members.
 */
package org.ballerinalang.jvm.values;

public interface ObjectValue {
}
