package com.qualeren.keyboard.inputmethod.latin.utils;

import android.view.inputmethod.InputMethodSubtype;

/**
 * Names a subtype by its locale and layout, "en_US:qwerty", so lists of subtypes can be compared.
 */
public final class AdditionalSubtypeUtils {
    private AdditionalSubtypeUtils() {
    }

    public static String getSubtypeKey(final InputMethodSubtype subtype) {
        return subtype.getLocale() + ":" + SubtypeLocaleUtils.getKeyboardLayoutSetName(subtype);
    }
}
