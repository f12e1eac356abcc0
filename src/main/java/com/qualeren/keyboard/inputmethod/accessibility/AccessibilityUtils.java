package com.qualeren.keyboard.inputmethod.accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * What the keyboard needs to know about the accessibility services: whether Explore by Touch is
 * on.
 */
public final class AccessibilityUtils {
    public static final AccessibilityUtils instance = new AccessibilityUtils();

    private AccessibilityManager accessibilityManager;

    private AccessibilityUtils() {
    }

    /** Called by the service when it is created. */
    public static void init(final Context context) {
        instance.accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public boolean isTouchExplorationEnabled() {
        return accessibilityManager != null && accessibilityManager.isEnabled()
                && accessibilityManager.isTouchExplorationEnabled();
    }
}
