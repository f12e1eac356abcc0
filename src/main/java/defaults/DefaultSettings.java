package defaults;

/** The reminder settings the app starts with: none of its own beyond the defaults. */
public final class DefaultSettings {
}
