package reflect.runtime;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.CancellationException;

/**
 * An R8-merged bag: the coroutine cancellation that views and presenters run when they stop
 * (kotlinx.coroutines' CoroutineContext.cancel) and the persistent vector's trie index arithmetic.
 */
public final class TrieBitOps {
    private TrieBitOps() {
    }

    /** Cancels the job of the context (the scope of a stopped view or presenter). */
    public static void cancel(CoroutineContext context) {
        kotlinx.coroutines.JobKt.cancel(context, (CancellationException) null);
    }

    /** Cancels the whole scope of the context, as cancel does. */
    public static void cancelAll(CoroutineContext context) {
        kotlinx.coroutines.JobKt.cancel(context, (CancellationException) null);
    }

    /** The 5-bit child index (0 to 31) that the index takes at the trie level of the shift. */
    public static int indexAtShift(int index, int shift) {
        return (index >> shift) & 31;
    }
}
