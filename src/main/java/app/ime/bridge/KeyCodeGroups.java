package app.ime.bridge;

import java.util.List;

import java.util.Arrays;

/**
 * Two fixed lists of input-type variations that get no emoji suggestions, built once when the
 * class is loaded: the password variations of text fields, and the e-mail address variations.
 */
public abstract class KeyCodeGroups {
    public static final List<Integer> blockedTextVariations;
    public static final List<Integer> blockedVariations;

    static {
        Integer[] primary = {128, 144, 224};
        blockedTextVariations = Arrays.asList(primary);
        Integer[] secondary = {208, 32};
        blockedVariations = Arrays.asList(secondary);
    }
}
