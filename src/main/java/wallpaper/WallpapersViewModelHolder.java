package wallpaper;

/** What the wallpapers screen gets injected: its view model (WallpaperViewModel). */
public abstract class WallpapersViewModelHolder {
}
