/*
 * Supplies colors for the search widget. The top-to-bottom gradient background is built once in
 * the constructor. The text color is chosen on each call from the dark-mode preference and the
 * selected theme.
 */
package com.qualeren.sdk.search.internal.theme;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import app.theme.ThemeProvider;

import kotlin.jvm.internal.Intrinsics;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;

public final class SearchTheme {
    public final ThemeProvider themeProvider;
    public final ClientPreferences preferences;
    public final GradientDrawable background;

    /**
     * resolveTextColor reads the selected theme's keyboard text colour from themeProvider.
     */
    public SearchTheme(ThemeProvider themeProvider, ClientPreferences preferences, Context context) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.themeProvider = themeProvider;
        this.preferences = preferences;
        // context is used only here and is not kept. The gradient runs from the gradientGreyStart
        // color to the colorWithAlphaPercent result.
        background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{context.getColor(R.color.gradientGreyStart), SdkUtilsKt.colorWithAlphaPercent(-1, 0)});
    }

    public final int resolveTextColor() {
        // White in dark mode, otherwise the current theme's primary text color
        Boolean darkMode = this.preferences.uiDarkModeState.getValue();
        // A null dark-mode value counts as not dark; -1 is the ARGB int 0xFFFFFFFF.
        return darkMode != null && darkMode.booleanValue() ? -1
                : themeProvider.getSelectedTheme().resources.getKeyboardTextColor();
    }
}
