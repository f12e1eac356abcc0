package com.qualeren.keyboard.inputmethod.keyboard;

import java.util.Collections;
import java.util.List;

/**
 * A laid-out keyboard: its keys in pixels and the id it was built for.
 */
public class Keyboard {
    public final KeyboardId id;
    public final List<Key> keys;
    public final int occupiedWidth;
    public final int occupiedHeight;
    public final ProximityInfo proximityInfo;
    /** The gap between two rows, in pixels. */
    public int verticalGap;

    public Keyboard(final KeyboardId id, final List<Key> keys, final int occupiedWidth,
            final int occupiedHeight) {
        this.id = id;
        this.keys = Collections.unmodifiableList(keys);
        this.occupiedWidth = occupiedWidth;
        this.occupiedHeight = occupiedHeight;
        this.proximityInfo = new ProximityInfo(this);
    }

    /** The height the keyboard takes, in pixels (its keys and gaps). */
    public int getHeight() {
        return occupiedHeight;
    }

    /** The first key that sends the code, or null. */
    public Key getKey(final int code) {
        for (final Key key : keys) {
            if (key.code == code) return key;
        }
        return null;
    }

    /**
     * The key under the point or, when the point falls in a gap or just outside, the nearest one
     * within a key height.
     */
    public Key getKeyAt(final int x, final int y) {
        Key nearest = null;
        int best = Integer.MAX_VALUE;
        for (final Key key : keys) {
            if (key.contains(x, y)) return key;
            final int distance = key.squaredDistanceToEdge(x, y);
            if (distance < best && distance <= key.height * key.height) {
                best = distance;
                nearest = key;
            }
        }
        return nearest;
    }
}
