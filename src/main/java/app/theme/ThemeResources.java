/*
 * Contract for reading a keyboard theme's colours, as ARGB ints, and its images, as Drawables.
 * loadAttributes is the call that fills the values the getters return.
 */
package app.theme;

import android.graphics.drawable.Drawable;

public interface ThemeResources {
    int getAbcBarBackgroundColor();

    int getAbcItemsColor();

    /**
     * MochaThemeResources can return null here, unlike its other drawable getters.
     */
    Drawable getBackground();

    int getBadStatusColor();

    int getKeyboardBackgroundColor();

    int getKeyboardCardsColor();

    int getKeyborderBackgroundColor();

    int getKeyborderTextColor();

    int getKeyboardTextColor();

    int getMainColorForeground();

    int getMainElementsColor();

    int getMiscElementsColor();

    int getNoKeyborderTextColor();

    Drawable getPreview();

    Drawable getPreviewBordered();

    Drawable getPreviewSmall();

    int getSecondaryElementsColor();

    int getToolbarActiveItemColor();

    int getToolbarBackgroundColor();

    int getToolbarItemsColor();

    Drawable getToolbarLogo();

    int getWarningStatusColor();

    /**
     * In MochaThemeResources, calling this again re-reads the style and overwrites every field.
     */
    void loadAttributes();
}
