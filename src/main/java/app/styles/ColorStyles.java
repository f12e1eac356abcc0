/*
 * Turns the selected theme's keyboard background color into a drawable.
 */
package app.styles;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import kotlin.jvm.internal.Intrinsics;

import app.theme.ThemeProvider;


public final class ColorStyles {
    public final ThemeProvider repo;

    public ColorStyles(ThemeProvider themeProvider) {
        Intrinsics.checkNotNullParameter(themeProvider, "repo");
        this.repo = themeProvider;
    }

    public final ColorDrawable getColorDrawable() {
        int keyboardBackgroundColor = this.repo.getSelectedTheme().resources.getKeyboardBackgroundColor();
        // Alpha is forced to 255 and only the red, green and blue channels are kept, so 0x80112233
        // becomes 0xFF112233 and the drawable is always opaque.
        return new ColorDrawable(Color.argb(255, Color.red(keyboardBackgroundColor), Color.green(keyboardBackgroundColor), Color.blue(keyboardBackgroundColor)));
    }
}
