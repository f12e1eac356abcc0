package app.dispatch;

/** The dispatcher binding of the sync graph (SwitchFactory index 3). */
public final class SupportDispatcher {
}
