/*
 * Holds a single shared constant, DEFAULT_OFFSET, which is set to 0 when the class loads.
 */
package util;

public abstract class Constants {
    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
        Math.pow(10.0, 6.0);
    }
}
