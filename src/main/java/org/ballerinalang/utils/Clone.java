/*
 * Copies maps recursively: each member passes through clone again, so a nested map is copied anew
 * while any other member goes into the copy as the same object.
 */
package org.ballerinalang.utils;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Extern function clone: a deep copy of a map; every other value is returned as it is.
 */
public class Clone {

    /**
     * The copy has the map's type, is not frozen, and holds a clone of each member in the same order.
     */
    public static Object clone(Strand strand, Object value) {
        if (!(value instanceof MapValue)) {
            return value;
        }
        MapValue<?, ?> map = (MapValue<?, ?>) value;
        // A new map starts unfrozen, even when the source map is frozen.
        MapValue<Object, Object> copy = new MapValueImpl<>(map.getType());
        map.forEach((key, member) -> copy.put(key, clone(strand, member)));
        return copy;
    }
}
