package com.qualeren.keyboard.inputmethod.latin.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Asks the system, each time afresh, whether this keyboard is enabled and selected.
 */
public final class UncachedInputMethodManagerUtils {
    private UncachedInputMethodManagerUtils() {
    }

    /** Whether the user enabled this app's keyboard in the system settings. */
    public static boolean isImeEnabled(final Context context, final InputMethodManager imm) {
        final String packageName = context.getPackageName();
        for (final InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (packageName.equals(info.getPackageName())) return true;
        }
        return false;
    }

    /** Whether this app's keyboard is also the one currently selected. */
    public static boolean isImeCurrent(final Context context, final InputMethodManager imm) {
        final String current = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        if (current == null) return false;
        for (final InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (context.getPackageName().equals(info.getPackageName()) && info.getId().equals(current)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImeFullyEnabled(final Context context, final InputMethodManager imm) {
        return isImeEnabled(context, imm) && isImeCurrent(context, imm);
    }
}
