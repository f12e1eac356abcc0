package app.sheet;

/** The preferences that hold the time of the last ad-free click; {@link AdPreferences}. */
public interface PrefsSource {
}
