/*
 * Gives a theme's landscape, portrait and default wallpaper drawables; BitmapWallpaperSource and
 * ThemePreviewImages implement it.
 */
package app.theme2;

import android.graphics.drawable.Drawable;

public interface WallpaperSource {
    Drawable getLandscapeWallpaper();

    Drawable getPortraitWallpaper();

    Drawable getDefaultWallpaper();
}
