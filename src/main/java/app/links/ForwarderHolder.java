package app.links;

import androidx.datastore.preferences.protobuf.s1_2;

import java.util.Collections;
import java.util.List;

/**
 * Hands every launched task (CoroutineLaunchKt) a forwarder of its failures to the thread's
 * uncaught-exception handler, carrying the place the task was launched from.
 */
public final class ForwarderHolder {
    /** Handlers that the forwarder leaves out; none are registered. */
    public static final List handlers = Collections.emptyList();

    private ForwarderHolder() {
    }

    public static UncaughtExceptionForwarder getForwarder() {
        return new UncaughtExceptionForwarder(new s1_2());
    }
}
