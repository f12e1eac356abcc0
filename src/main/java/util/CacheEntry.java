/*
 * Pairs a cached value with the size counted for it, so the size added on insert is the same size
 * subtracted on removal.
 */
package util;

/**
 * Value and its size.
 */
public final class CacheEntry {
    public final int size;

    public final Object value;

    public CacheEntry(Object object, int size) {
        value = object;
        this.size = size;
    }
}
