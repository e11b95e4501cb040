/*
 * Freezes the map first and then each member map by recursion, because MapValue.freeze on its own
 * leaves nested maps changeable; the caller gets back the very object passed in.
 */
package org.ballerinalang.utils;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Extern function freeze: a map and every map inside it become frozen.
 */
public class Freeze {

    /**
     * Returns the same value; values other than maps are left as they are.
     */
    public static Object freeze(Strand strand, Object value) {
        if (value instanceof MapValue) {
            MapValue<?, ?> map = (MapValue<?, ?>) value;
            map.freeze();
            map.values().forEach(member -> freeze(strand, member));
        }
        return value;
    }
}
