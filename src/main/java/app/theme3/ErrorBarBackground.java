/*
 * Builds the tinted skeleton drawable for the error bar. Its tint comes from the keyboard text
 * color of the theme currently selected in the repository, which is read again on each call.
 */
package app.theme3;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import app.styles.ColorStyles;
import app.theme.ThemeProvider;
import app.theme.ThemeResources;
import app.theme2.ThemeRepository;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

public final class ErrorBarBackground {
    public final ColorStyles backgroundStyles;
    public final Context context;
    public final ThemeProvider repo;

    public ErrorBarBackground(Context context2, ThemeProvider themeProvider, ColorStyles colorStyles) {
        Intrinsics.checkNotNullParameter(themeProvider, "repo");
        Intrinsics.checkNotNullParameter(colorStyles, "keyboardBackgroundStyles");
        Intrinsics.checkNotNullParameter(context2, "context");
        this.repo = themeProvider;
        this.backgroundStyles = colorStyles;
        this.context = context2;
    }

    public final Drawable createSkeletonDrawable() {
        int keyboardTextColor = getCurrentStyle().getKeyboardTextColor();
        // Text color at 10% of its own alpha.
        int tintColor = androidx.core.graphics.ColorUtils.setAlphaComponent(keyboardTextColor, (int) (Color.alpha(keyboardTextColor) * 10 * 0.01F));
        Context context2 = this.context;
        Drawable drawable2 = k6.c_2.d(context2, "context", context2, R.drawable.mocha_kb_error_bar_skeleton_loader_shape);
        // Example: a text alpha of 255 gives 255 × 10 × 0.01 = 25.5, truncated to 25. An alpha
        // below 10 truncates to 0; with black RGB the whole color is then 0, so the tint is
        // skipped and the drawable keeps its own color.
        if (tintColor != 0) {
            drawable2.setTint(tintColor);
        }
        return drawable2;
    }

    public final ThemeResources getCurrentStyle() {
        // The provider is cast to ThemeRepository, so any other ThemeProvider implementation fails
        // here with a ClassCastException.
        return ((ThemeRepository) this.repo).getSelectedTheme().resources;
    }
}
