package reflect.runtime;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.CancellationException;

/**
 * An R8-merged bag: the coroutine cancellation that views and presenters run when they stop
 * (kotlinx.coroutines' cancelChildren and cancel) and the persistent vector's trie index arithmetic.
 */
public final class TrieBitOps {
    private TrieBitOps() {
    }

    /** Cancels the work running in the context's job (kotlinx.coroutines' cancelChildren), so that a stopped view or presenter can start again in the same scope. */
    public static void cancel(CoroutineContext context) {
        kotlinx.coroutines.JobKt.cancelChildren(context, (CancellationException) null);
    }

    /** Cancels the whole scope of the context. */
    public static void cancelAll(CoroutineContext context) {
        kotlinx.coroutines.JobKt.cancel(context, (CancellationException) null);
    }

    /** The 5-bit child index (0 to 31) that the index takes at the trie level of the shift. */
    public static int indexAtShift(int index, int shift) {
        return (index >> shift) & 31;
    }
}
