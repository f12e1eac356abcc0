package reminders;

import components.ComponentProvider;

/** The activation reminders' dependencies, set once per process by AppStartupTask. */
public final class ActivationNotificationsExtensions {
    public static boolean initialized;

    public static ComponentProvider provider;

    private ActivationNotificationsExtensions() {
    }
}
