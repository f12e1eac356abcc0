/*
 * Reads the hub's theme colours from whichever theme is selected at each call, so colours follow
 * theme switches without rebuilding this object. Also builds the skeleton loader drawable, tinted
 * from the keyboard text colour.
 */
package mivilor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import java.util.Objects;

import app.styles.ColorStyles;

import app.theme.ThemeProvider;
import app.theme.ThemeResources;

public final class MiviLorStyles {
    public final ThemeProvider repo;
    public final ColorStyles backgroundStyles;
    public final Context context;
    public final int primaryColor;
    public final int secondaryColor;

    public MiviLorStyles(Context context, ThemeProvider repo, ColorStyles keyboardBackgroundStyles) {
        this.repo = repo;
        backgroundStyles = keyboardBackgroundStyles;
        this.context = context;
        // Both are -1 for every instance, which as an ARGB int is opaque white.
        primaryColor = -1;
        secondaryColor = -1;
    }

    public final Drawable createSkeletonDrawable() {
        int textColor = getColors().getKeyboardTextColor();
        // Text color at 10% of its alpha
        int tint = androidx.core.graphics.ColorUtils.setAlphaComponent(textColor, (int) (Color.alpha(textColor) * 10 * 0.01F));
        // Throws NullPointerException if the shape resource cannot be loaded.
        Drawable drawable = Objects.requireNonNull(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.mocha_kb_error_bar_skeleton_loader_shape));
        // A tint of exactly 0, transparent black, leaves the shape's own colour.
        if (tint != 0) {
            drawable.setTint(tint);
        }
        return drawable;
    }

    public final ThemeResources getColors() {
        // The selected theme's resources hold its colours.
        return repo.getSelectedTheme().resources;
    }
}
