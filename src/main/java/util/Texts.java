package util;

/**
 * String helpers that the generated data-binding mappers call (an outlined concatenation).
 */
public final class Texts {
    private Texts() {
    }

    /** The message text followed by the value, as {@code prefix + value} gives it. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
