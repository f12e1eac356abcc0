package state;

/** Set once the app's start-up hooks have run (AppStartupTask kind 1). */
public final class ReadyState {
    public static volatile boolean ready;

    private ReadyState() {
    }
}
