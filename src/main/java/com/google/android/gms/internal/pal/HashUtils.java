package com.google.android.gms.internal.pal;

/** Outlined hashCode step of the data classes: adds a field's hash to the sum so far, then scales it. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
