/*
 * Stand-in for the runtime's map value, written from this project's callers only: an
 * insertion-ordered map that keeps its type and can be frozen.
 */
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BType;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {

    private final BType type;
    private boolean frozen;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    @Override
    public V put(K key, V value) {
        checkNotFrozen();
        return super.put(key, value);
    }

    @Override
    public V remove(Object key) {
        checkNotFrozen();
        return super.remove(key);
    }

    private void checkNotFrozen() {
        if (frozen) {
            throw BallerinaErrors.createError("modification not allowed on a frozen map");
        }
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public void freeze() {
        frozen = true;
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }
}
