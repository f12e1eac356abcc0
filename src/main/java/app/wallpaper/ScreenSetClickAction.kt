/*
 * Runs when a wallpaper option is clicked: variant 0 sets the home screen, 1 sets the lock screen
 * and any other value sets both.
 */
package app.wallpaper

internal class ScreenSetClickAction(
    private val presenter: WallpaperController,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() =
        when (variant) {
            0 -> presenter.setWallpaper(WallpaperTarget.Home)
            1 -> presenter.setWallpaper(WallpaperTarget.Lock)
            else -> presenter.setWallpaper(WallpaperTarget.Both)
        }
}
