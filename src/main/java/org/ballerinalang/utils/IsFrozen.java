/*
 * Reads only the given map's own flag, without looking at the maps inside it; null and any other
 * non-map value answer true.
 */
package org.ballerinalang.utils;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Extern function isFrozen.
 */
public class IsFrozen {

    /**
     * A map answers whether it is frozen. Any other value can't be changed, so it answers true.
     */
    public static boolean isFrozen(Strand strand, Object value) {
        if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).isFrozen();
        }
        return true;
    }
}
