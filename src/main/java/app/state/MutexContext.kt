package app.state

import androidx.compose.runtime.MonotonicFrameClock
import app.functions.MakeItemFunction
import kotlinx.coroutines.suspendCancellableCoroutine
import app.state.y0_2

/**
 * Frame requests pass straight to the delegate when the gate is open; otherwise the caller
 * suspends first, then runs on the delegate.
 */
class MutexContext(
    private val delegate: MonotonicFrameClock
) : MonotonicFrameClock {
    private val waiters = y0_2()

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        // While the gate is closed, park this caller in the waiter list;
        // a cancelled waiter is handed to the cancellation callback.
        if (!waiters.a()) {
            suspendCancellableCoroutine<Unit> { cont ->
                synchronized(waiters.a) {
                    waiters.b.add(cont)
                }
                val onCancel = MakeItemFunction(8, waiters, cont)
                cont.invokeOnCancellation { onCancel.invoke(it) }
            }
        }

        // Then run the frame on the wrapped clock.
        return delegate.withFrameNanos(onFrame)
    }
}
