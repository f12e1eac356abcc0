/*
 * Bundles the context, theme provider and color styles that expanded toolbar buttons need into one
 * holder; the constructor stores them as given.
 */
package app.keyboard.expanded;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.styles.ColorStyles;
import app.theme.ThemeProvider;

public final class ButtonDependencies {
    public final Context context;
    public final ColorStyles preferences;
    public final ThemeProvider repository;

    public ButtonDependencies(Context context, ThemeProvider themeProvider, ColorStyles colorStyles) {
        // Only the theme provider and the context are checked for null; the color styles argument
        // may be null.
        Intrinsics.checkNotNullParameter(themeProvider, "repo");
        Intrinsics.checkNotNullParameter(context, "context");
        this.repository = themeProvider;
        this.preferences = colorStyles;
        this.context = context;
    }
}
