/*
 * Builds the look of the active item from the selected theme: a tinted shape drawable and a faint
 * background color. Both methods cast the theme provider to ThemeRepository and read the theme
 * again on each call, so a theme change shows on the next call.
 */
package app.styles;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.theme.ThemeProvider;

import app.theme2.ThemeRepository;

import androidx.core.content.ContextCompat;

public final class ActiveItemStyles {
    public final Context context;
    public final ThemeProvider repo;

    public ActiveItemStyles(Context context, ThemeProvider themeProvider) {
        Intrinsics.checkNotNullParameter(themeProvider, "repo");
        Intrinsics.checkNotNullParameter(context, "context");
        this.repo = themeProvider;
        this.context = context;
    }

    public final Drawable getActiveItemDrawable() {
        ThemeRepository themeRepository = (ThemeRepository) this.repo;
        int miscElementsColor = themeRepository.getSelectedTheme().resources.getMiscElementsColor();
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.mocha_kb_abc_active_item_shape);
        Intrinsics.checkNotNull(drawable);
        // A color of 0 keeps the shape's own colors; mutate gives this instance its own state, so
        // the tint does not change other uses of the same resource.
        if (miscElementsColor != 0) {
            drawable.mutate().setTint(miscElementsColor);
        }
        return drawable;
    }

    public final int getActiveItemBackgroundColor() {
        ThemeRepository themeRepository = (ThemeRepository) this.repo;
        int abcItemsColor = themeRepository.getSelectedTheme().resources.getAbcItemsColor();
        // Keeps the color but scales its alpha to 10%, truncated: an alpha of 255 gives 2550 *
        // 0.01 = 25.5, so 25.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(abcItemsColor, (int) (((float) (Color.alpha(abcItemsColor) * 10)) * 0.01f));
    }
}
