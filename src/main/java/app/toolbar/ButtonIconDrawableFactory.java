/*
 * Builds toolbar drawables, palettes and colours from the theme that is currently selected. Each
 * getter goes back to the ThemeProvider through getTheme, so results follow a theme change with no
 * cached copy.
 */
package app.toolbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import app.styles.ColorStyles;
import app.theme.ThemeProvider;
import app.theme.ThemeResources;
import style.Palette;

public final class ButtonIconDrawableFactory {

    public final ThemeProvider repository;
    public final ColorStyles iconProvider;
    public final Context context;

    public ButtonIconDrawableFactory(Context context, ThemeProvider repo, ColorStyles iconProvider) {
        this.iconProvider = iconProvider;
        this.repository = repo;
        this.context = context;
    }

    public final LayerDrawable createLayerDrawable() {
        // LayerDrawable paints its layers in array order, so the toolbar background colour is
        // drawn over the drawable from ColorStyles.
        return new LayerDrawable(new Drawable[]{iconProvider.getColorDrawable(), new ColorDrawable(getTheme().getToolbarBackgroundColor())});
    }

    public final ThemeResources getTheme() {
        return repository.getSelectedTheme().resources;
    }

    /** The toolbar's colours (active button, icons, badge). */
    public final Palette palette() {
        // A new Palette is built on every call, so palette and getMTheme hand out a separate
        // instance each time.
        return new Palette(getTheme());
    }

    /** The same palette under the name the toolbar buttons read it by. */
    public final Palette getMTheme() {
        return palette();
    }

    /** The colour of the toolbar's text and clipboard chip. */
    public final int foregroundColor() {
        return getTheme().getToolbarItemsColor();
    }

    public final int getCornerRadius() {
        return getTheme().getToolbarItemsColor();
    }
}
