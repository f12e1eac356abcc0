package wallpaper;

/** The wallpapers screen (WallpapersFragment) as its view model sees it. */
public interface WallpapersView {
}
