/*
 * Caches drawables by resource id in a static map shared by all callers. getIcon loads an icon
 * through ContextCompat on a miss and returns the stored instance after that. clearCache empties
 * the map so the next requests load again.
 */
package com.qualeren.keyboard.inputmethod.keyboard.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

/**
 * Key icons by resource id, loaded once; a theme change clears the cache.
 */
public final class KeyboardIconsSet {
    private static final HashMap<Integer, Drawable> ICONS = new HashMap<>();

    private KeyboardIconsSet() {
    }

    public static Drawable getIcon(final Context context, final int resId) {
        Drawable icon = ICONS.get(resId);
        if (icon == null) {
            icon = ContextCompat.getDrawable(context, resId);
            // A null load result is stored but still reads as a miss, so it is loaded again next
            // time.
            ICONS.put(resId, icon);
        }
        return icon;
    }

    public static void clearCache() {
        ICONS.clear();
    }
}
