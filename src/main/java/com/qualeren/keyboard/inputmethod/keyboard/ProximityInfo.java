package com.qualeren.keyboard.inputmethod.keyboard;

/**
 * Where the keys of a keyboard lie, for dictionaries that weigh near misses. The keyboard here is
 * read directly, so the native handle stays 0.
 */
public class ProximityInfo {
    public final long nativeProximityInfo;
    public final Keyboard keyboard;

    public ProximityInfo(final Keyboard keyboard) {
        this.keyboard = keyboard;
        this.nativeProximityInfo = 0L;
    }
}
