package app.factory;

/** The wallpaper screen as its presenter holds it while attached (a WallpaperFragment). */
public interface WallpaperView {
}
