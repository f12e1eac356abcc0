package app.keyboard.session;

/** A keyboard-session binding of the app-wide graph (see app.di3.ProviderFactory). */
public final class EventFactory {
}
