package app.wallpaper

import android.app.WallpaperManager

/** Which screens a wallpaper is set on, as WallpaperManager's FLAG_SYSTEM / FLAG_LOCK bits. */
interface WallpaperRequest {
    val flags: Int
}

/** The set-wallpaper dialog's three choices. */
enum class WallpaperTarget(override val flags: Int) : WallpaperRequest {
    Home(WallpaperManager.FLAG_SYSTEM),
    Lock(WallpaperManager.FLAG_LOCK),
    Both(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK),
}
