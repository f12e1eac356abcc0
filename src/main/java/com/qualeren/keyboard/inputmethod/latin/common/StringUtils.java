package com.qualeren.keyboard.inputmethod.latin.common;

import java.util.Arrays;
import java.util.Locale;

/**
 * Code point and capitalization helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The distinct code points of the text, sorted, for binary search. */
    public static int[] toSortedCodePointArray(final String text) {
        final int[] codePoints = text.codePoints().distinct().toArray();
        Arrays.sort(codePoints);
        return codePoints;
    }

    /** The word with its first code point in upper case. */
    public static String capitalizeFirstCodePoint(final String word, final Locale locale) {
        if (word == null || word.isEmpty()) return word;
        final int end = word.offsetByCodePoints(0, 1);
        return word.substring(0, end).toUpperCase(locale) + word.substring(end);
    }
}
