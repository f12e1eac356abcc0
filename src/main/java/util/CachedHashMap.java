/*
 * An ArrayMap that stores its hashCode in cachedHash. Each mutator overridden here (put, putAll,
 * setValueAt, removeAt and clear) resets the stored hash to 0, so the next hashCode call
 * recomputes it. A value of 0 means no hash has been stored.
 */
package util;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashMap extends ArrayMap {
    public int cachedHash;

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public void putAll(SimpleArrayMap from) {
        cachedHash = 0;
        super.putAll(from);
    }

    @Override
    public int hashCode() {
        // A map whose real hash is 0 is recomputed on every call, because 0 also marks an empty
        // cache.
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }

    @Override
    public Object removeAt(int index) {
        cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public Object setValueAt(int index, Object value) {
        cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public Object put(Object key, Object value) {
        cachedHash = 0;
        return super.put(key, value);
    }

    public CachedHashMap(int capacity) {
        super(capacity);
    }
}
