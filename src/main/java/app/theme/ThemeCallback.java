package app.theme;

/**
 * The source a theme archive is fetched through; ThemeDownloader is the HTTP one.
 */
public interface ThemeCallback {
}
