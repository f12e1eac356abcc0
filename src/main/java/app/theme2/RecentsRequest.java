package app.theme2;

/**
 * An event about one theme that ThemeRepository hands to its listener: a download's progress, a
 * theme that is ready, or a theme that failed.
 */
public abstract class RecentsRequest {
    /** The id of the theme the event is about. */
    public abstract String a();
}
