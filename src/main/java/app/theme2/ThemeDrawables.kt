package app.theme2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * The images of a theme: the keyboard background is the portrait or the landscape wallpaper, the
 * toolbar logo the source's default image. A theme without a wallpaper shows its keyboard colour.
 */
class ThemeDrawables(
    private val context: Context,
    private val portrait: Boolean,
    private val colors: ThemeColors,
    private val images: WallpaperSource
) {
    val background: Drawable
        get() = usable(if (portrait) images.portraitWallpaper else images.landscapeWallpaper)
            ?: ColorDrawable(colors.keyboardBackgroundColor)

    val toolbarLogo: Drawable?
        get() = usable(images.defaultWallpaper)

    /** The preview tile: the portrait wallpaper, or the keyboard colour. */
    val preview: Drawable
        get() = usable(images.portraitWallpaper) ?: ColorDrawable(colors.keyboardBackgroundColor)

    /** A decoded image of an empty archive entry has no size; such images count as missing. */
    private fun usable(drawable: Drawable?): Drawable? =
        drawable?.takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 }
}
