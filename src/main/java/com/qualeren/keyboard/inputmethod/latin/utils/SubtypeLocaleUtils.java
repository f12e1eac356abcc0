/*
 * Splits the subtype's extra value on commas into key=value pairs and returns the value of the
 * first layout key, falling back to qwerty.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import android.view.inputmethod.InputMethodSubtype;

/**
 * Reads the keyboard layout a subtype names in its extra value ("KeyboardLayoutSet=qwerty").
 */
public final class SubtypeLocaleUtils {
    public static final String KEYBOARD_LAYOUT_SET = "KeyboardLayoutSet";
    public static final String QWERTY = "qwerty";

    private SubtypeLocaleUtils() {
    }

    public static String getKeyboardLayoutSetName(final InputMethodSubtype subtype) {
        if (subtype == null) return QWERTY;
        final String extra = subtype.getExtraValue();
        if (extra != null) {
            for (final String pair : extra.split(",")) {
                final int eq = pair.indexOf('=');
                // eq > 0 skips pairs with no '=' or with nothing before it; for
                // "a,KeyboardLayoutSet=azerty" the second pair matches and "azerty" is returned.
                if (eq > 0 && KEYBOARD_LAYOUT_SET.equals(pair.substring(0, eq))) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return QWERTY;
    }
}
