/*
 * Stand-in for the runtime's map value, written from this project's callers only.
 */
package org.ballerinalang.jvm.values;

import java.util.Map;

import org.ballerinalang.jvm.types.BType;

public interface MapValue<K, V> extends Map<K, V> {

    BType getType();

    /**
     * From then on a put or a remove panics. Maps held inside are left as they are.
     */
    void freeze();

    boolean isFrozen();
}
