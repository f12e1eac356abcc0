/*
 * Wraps one value that may be null and gives value-based equality. Two wrappers of equal values,
 * or two wrappers of null, are equal and hash the same.
 */
package app.links;

import kotlin.jvm.internal.Intrinsics;

public final class OptionalValue {
    public final Object value;

    public OptionalValue(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptionalValue)) {
            return false;
        }
        OptionalValue optionalValue = (OptionalValue) other;
        return Intrinsics.areEqual(this.value, optionalValue.value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null value hashes to 0 and prints as "Optional(data=null)".
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Optional(data=" + this.value + ")";
    }
}
