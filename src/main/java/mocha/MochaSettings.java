package mocha;

/** The app's settings as the app-wide graph provides them (ProviderFactory ids 6 and 7). */
public final class MochaSettings {
}
