package navigation;

/**
 * The app's main screen, named at start by AppStartupTask(0), so that code outside the main app
 * (such as a push tap without a URL) can open it.
 */
public final class ActivityRegistry {
    public static Class<?> mainActivityClass;

    private ActivityRegistry() {
    }
}
