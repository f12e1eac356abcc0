package app.ime.bridge;

import java.util.List;

import arrays.ArrayLists;

/**
 * Two fixed lists of key codes, built once when the class is loaded.
 */
public abstract class KeyCodeGroups {
    public static final List PRIMARY_CODES;
    public static final List SECONDARY_CODES;

    static {
        Integer[] primary = {128, 144, 224};
        PRIMARY_CODES = ArrayLists.listOf(primary);
        Integer[] secondary = {208, 32};
        SECONDARY_CODES = ArrayLists.listOf(secondary);
    }
}
