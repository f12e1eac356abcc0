/*
 * Builds key and keyboard drawables and color lists from the selected theme. Every getter reads
 * the theme through getThemeResources or the repository, which is cast to ThemeRepository, so a
 * change of the selected theme shows on the next call. Static helpers pair a one-state color or
 * drawable with a default one. createBackgroundDrawable layers the theme's background image over
 * the opaque color from ColorStyles.
 */
package app.styles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import kotlin.jvm.internal.Intrinsics;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.theme.ThemeProvider;
import app.theme.ThemeResources;

import app.theme2.ThemeRepository;

import app.links.AppLog;

import androidx.core.content.ContextCompat;

public final class KeyStyles {
    public final ColorStyles backgroundStyles;
    public final Context context;
    public final ThemeProvider repo;

    public KeyStyles(Context context, ThemeProvider themeProvider, ColorStyles colorStyles) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(themeProvider, "repo");
        Intrinsics.checkNotNullParameter(colorStyles, "backgroundStyles");
        this.context = context;
        this.repo = themeProvider;
        this.backgroundStyles = colorStyles;
    }

    public static ColorStateList createAlphaColorStateList(int i) {
        // The first state set holds one state attribute and gets the color at half its alpha,
        // while the empty set is the default with the full color. With alpha 255: 255 * 50 * 0.01
        // = 127.5, truncated to 127.
        return new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{androidx.core.graphics.ColorUtils.setAlphaComponent(i, (int) (((float) (50 * Color.alpha(i))) * 0.01f)), i});
    }

    public static StateListDrawable createStateDrawable(Drawable drawable, Drawable defaultDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Order matters: a StateListDrawable uses the first matching set, and the empty set
        // matches any state, so it has to be added last.
        stateListDrawable.addState(new int[]{16842919}, drawable);
        stateListDrawable.addState(new int[0], defaultDrawable);
        return stateListDrawable;
    }

    public final Drawable createBackgroundDrawable(Resources resources, int width, int height) {
        Drawable createBackgroundDrawable;
        Intrinsics.checkNotNullParameter(resources, "resources");
        Drawable background = getThemeResources().getBackground();
        ColorStyles colorStyles = this.backgroundStyles;
        if (background != null) {
            createBackgroundDrawable = null;
            BitmapDrawable bitmapDrawable = null;
            // The theme background is drawn into a bitmap of the given size; a failure there is
            // logged, and the method falls through to the plain color.
            try {
                bitmapDrawable = new BitmapDrawable(resources, androidx.core.graphics.drawable.DrawableKt.toBitmap(background, width, height, null));
            } catch (Exception e) {
                AppLog.logger.error("Failed to create background drawable", e);
            }
            if (bitmapDrawable != null) {
                // The opaque color is the lower layer, so transparent parts of the bitmap show the
                // theme's keyboard color.
                createBackgroundDrawable = new LayerDrawable(new Drawable[]{colorStyles.getColorDrawable(), bitmapDrawable});
            }
            if (createBackgroundDrawable == null) {
                createBackgroundDrawable = colorStyles.getColorDrawable();
            }
        } else {
            createBackgroundDrawable = colorStyles.getColorDrawable();
        }
        return createBackgroundDrawable;
    }

    public final Drawable getKeyDrawable(int i) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_key);
        Intrinsics.checkNotNull(drawable);
        Drawable mutate = drawable.mutate();
        // A tint of 0 keeps the key shape's own colors; mutate keeps the tint off other loads of
        // the same resource.
        if (i != 0) {
            mutate.setTint(i);
        }
        Intrinsics.checkNotNullExpressionValue(mutate, "let(...)");
        return mutate;
    }

    public final ColorStateList getPrimaryTintList() {
        return createAlphaColorStateList(getThemeResources().getMainColorForeground());
    }

    public final StateListDrawable getPressedDrawable() {
        Drawable keyDrawable = getKeyDrawable(getThemeResources().getKeyborderBackgroundColor());
        // 127 is about half of 255, so the one-state drawable is half transparent. The default is
        // a second, separately loaded key drawable at full alpha for bordered themes, and a
        // transparent ColorDrawable otherwise.
        keyDrawable.setAlpha(127);
        ThemeRepository obj = (ThemeRepository) this.repo;
        return createStateDrawable(keyDrawable, obj.isSelectedThemeBordered() ? getKeyDrawable(getThemeResources().getKeyborderBackgroundColor()) : new ColorDrawable(0));
    }

    public final ColorStateList getSecondaryTintList() {
        return createAlphaColorStateList(getThemeResources().getKeyborderTextColor());
    }

    public final ColorStateList getTintListStates() {
        // Same one-state-then-default order: that state gets the key border text color, and any
        // other state gets the main foreground color.
        return new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{getThemeResources().getKeyborderTextColor(), getThemeResources().getMainColorForeground()});
    }

    public final ThemeResources getThemeResources() {
        ThemeRepository obj = (ThemeRepository) this.repo;
        return obj.getSelectedTheme().resources;
    }

    public final Drawable getSwipeSuggestionDrawable() {
        ThemeRepository themeRepository = (ThemeRepository) this.repo;
        int miscElementsColor = themeRepository.getSelectedTheme().resources.getMiscElementsColor();
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.mocha_kb_swipe_suggestion_shape);
        Intrinsics.checkNotNull(drawable);
        if (miscElementsColor != 0) {
            // Only a drawable that gets tinted is mutated; with color 0 the drawable comes back
            // exactly as loaded.
            drawable = drawable.mutate();
            drawable.setTint(miscElementsColor);
        }
        return drawable;
    }
}
