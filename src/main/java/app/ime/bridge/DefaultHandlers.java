package app.ime.bridge;

import lambdas.Lambda1;
import lambdas.Lambda2;

public abstract class DefaultHandlers {
    /**
     * Shared no-op defaults. DEFAULT_ACTION always returns the empty list value.
     */
    public static Lambda2 DEFAULT_ACTION = new NoOpSuspendAction(2, null);
    public static Lambda2 DEFAULT_SUSPEND_ACTION = NoOpListener.instance;
    public static Lambda1 DEFAULT_CALLBACK = NoOpHandlerCallback.instance;
}
