package app.res;

import android.content.res.TypedArray;

/** Checks on the attributes of a styled TypedArray. */
public final class TypedArrayChecks {
    private TypedArrayChecks() {
    }

    /** Throws when the attribute at index has no value in the style (read it only after this). */
    public static void checkAttribute(TypedArray typedArray, int index) {
        if (!typedArray.hasValue(index)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
    }
}
