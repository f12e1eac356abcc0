package coroutine.support;

import app.dispatch.SupportDispatcher;

/** Holds the one SupportDispatcher of the process. */
public final class CoroutineSupport {
    public static final SupportDispatcher instance = new SupportDispatcher();

    private CoroutineSupport() {
    }
}
