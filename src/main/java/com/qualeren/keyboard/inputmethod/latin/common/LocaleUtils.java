/*
 * Turns subtype locale strings into Locale objects, caching each one by its exact string, and
 * lists right-to-left language codes.
 */
package com.qualeren.keyboard.inputmethod.latin.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * Locales from subtype strings such as "en_US".
 */
public final class LocaleUtils {
    /** Languages written right to left. */
    public static final HashSet<String> rtlLanguages =
            new HashSet<>(Arrays.asList("ar", "fa", "he", "iw", "ur", "yi", "ps", "ku"));

    /**
     * Grows with each new string and is never cleared; access is guarded by synchronizing on the
     * map itself.
     */
    private static final HashMap<String, Locale> LOCALES = new HashMap<>();

    private LocaleUtils() {
    }

    /** The locale for a string of language, country and variant separated by '_'; cached. */
    public static Locale constructLocale(final String localeString) {
        if (localeString == null) return null;
        synchronized (LOCALES) {
            Locale locale = LOCALES.get(localeString);
            if (locale == null) {
                // The limit of 3 keeps any further underscores in the variant: "en_US" gives
                // language en and country US, while "a_b_c_d" gives variant c_d.
                final String[] parts = localeString.split("_", 3);
                if (parts.length == 1) {
                    locale = new Locale(parts[0]);
                } else if (parts.length == 2) {
                    locale = new Locale(parts[0], parts[1]);
                } else {
                    locale = new Locale(parts[0], parts[1], parts[2]);
                }
                LOCALES.put(localeString, locale);
            }
            return locale;
        }
    }

    /**
     * Same result as constructLocale, including null for null.
     */
    public static Locale localeFromString(final String localeString) {
        return constructLocale(localeString);
    }
}
