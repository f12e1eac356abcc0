package com.qualeren.keyboard.inputmethod.latin.utils;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Text measures for laying out labels.
 */
public final class TypefaceUtils {
    private TypefaceUtils() {
    }

    /** The width the string takes when drawn with the paint (0 for an empty string). */
    public static int getStringWidth(final Paint paint, final String string) {
        if (string == null || string.isEmpty()) return 0;
        final Rect bounds = new Rect();
        paint.getTextBounds(string, 0, string.length(), bounds);
        return Math.max(bounds.width(), Math.round(paint.measureText(string)));
    }
}
