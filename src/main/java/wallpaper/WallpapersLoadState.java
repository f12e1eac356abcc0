package wallpaper;

/** Where the wallpapers screen's load stands. */
public enum WallpapersLoadState {
    None,
    Loading,
    Loaded
}
