package types;

import java.lang.reflect.Type;

/**
 * Type helpers for the Type implementations of this package; the canonical form is Moshi's.
 */
final class Types {
    static final Type[] EMPTY_TYPE_ARRAY = new Type[0];

    private Types() {
    }

    static Type canonicalize(Type type) {
        return com.squareup.moshi.internal.Util.canonicalize(type);
    }

    /** Class names for classes, toString() for every other type. */
    static String typeToString(Type type) {
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }

    static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException("Unexpected primitive " + type + ". Use the boxed type.");
        }
    }
}
