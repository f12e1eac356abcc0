package androidx.datastore.preferences.protobuf;

/**
 * The place a coroutine was launched from: app.links.UncaughtExceptionForwarder attaches it at the
 * end of a failure's cause chain, so the report shows where the failed task was started.
 */
public final class s1_2 extends RuntimeException {
    public s1_2() {
        super("coroutine launched here");
    }
}
