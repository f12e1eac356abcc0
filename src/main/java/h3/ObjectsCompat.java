package h3;

import java.util.Objects;

/**
 * Utility methods for working with objects.
 */
public abstract class ObjectsCompat {
    /**
     * Null-safe equality check.
     *
     * @param a An object.
     * @param b An object to be compared with {@code a}.
     * @return True if both are {@code null} or equal according to {@link Objects#equals}.
     */
    public static boolean a(Object a, Object b) {
        // Two nulls are equal; one null and one non-null are not.
        return Objects.equals(a, b);
    }

    /**
     * Hash code for a group of objects.
     *
     * @param values The objects for which to generate a hash.
     * @return The hash code for the values.
     */
    public static int b(Object... values) {
        // Order counts: the same values in another order usually hash differently.
        return Objects.hash(values);
    }
}
