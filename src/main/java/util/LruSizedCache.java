package util;

import clock.TimeSource;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded cache that drops the least recently accessed entries once the
 * total size of its values goes over the limit.
 */
public class LruSizedCache {
    public final long maxSize;
    public final long sizeLimit;

    public long currentSize;
    public final Object map;

    public LruSizedCache(long maxSize) {
        // Access order is enabled, so iteration starts at the least recently used entry and every
        // get moves its entry to the end.
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
        this.sizeLimit = maxSize;
    }

    /**
     * Counts as an access and refreshes the entry's place in the LRU order.
     */
    public final synchronized Object get(Object key) {
        CacheEntry entry = (CacheEntry)((Map)map).get(key);
        return entry != null ? entry.value : null;
    }

    /**
     * Returns the value previously stored under the key, or null if there was none.
     */
    public final synchronized Object put(Object key, Object value) {
        int valueSize = sizeOf(value);

        // A value costing at least the limit is not stored. It goes to entryRemoved, null is
        // returned, and any existing entry under the key stays. For example, with limit 10 a value
        // of size 10 is rejected.
        if (valueSize >= sizeLimit) {
            entryRemoved(key, value);
            return null;
        }

        if (value != null) {
            currentSize += valueSize;
        }
        CacheEntry oldValue = (CacheEntry)((Map)map).put(key,
                value == null ? null : new CacheEntry(value, valueSize));
        // The replaced entry's cost is subtracted. entryRemoved runs only when the old value
        // differs by equals.
        if (oldValue != null) {
            currentSize -= oldValue.size;
            if (!oldValue.value.equals(value)) {
                entryRemoved(key, oldValue.value);
            }
        }

        // Evicts from the least recently used end. The new entry alone is under the limit, so this
        // never evicts it.
        trimToSize(sizeLimit);
        return oldValue != null ? oldValue.value : null;
    }

    /**
     * Override this to assign cost to each value.
     */
    public int sizeOf(Object value) {
        // The default cost of 1 makes the limit a maximum entry count.
        return 1;
    }

    /**
     * Override this to get notified when an entry is discarded from the cache.
     */
    public void entryRemoved(Object key, Object value) {
    }

    /**
     * Drops the eldest entries until the total is at most maxSize, calling entryRemoved for each
     * while the lock is held.
     */
    public final synchronized void trimToSize(long maxSize) {
        while (true) {
            if (currentSize <= maxSize) {
                break;
            }

            Iterator its = ((Map)map).entrySet().iterator();
            Map.Entry entry = (Map.Entry)its.next();
            CacheEntry value = (CacheEntry)entry.getValue();
            currentSize -= value.size;
            Object key = entry.getKey();
            its.remove();
            entryRemoved(key, value.value);
        }
    }

    public LruSizedCache(long maxSize, long sizeLimit, long currentSize, TimeSource timeSource) {
        this.maxSize = maxSize;
        this.sizeLimit = sizeLimit;
        this.currentSize = currentSize;
        this.map = new LinkedHashMap(100, 0.75f, true);
    }
}
