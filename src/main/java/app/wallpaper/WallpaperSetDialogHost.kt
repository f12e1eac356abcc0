package app.wallpaper

/** The screen a [WallpaperController] reports to while it sets a wallpaper. */
interface WallpaperSetDialogHost
