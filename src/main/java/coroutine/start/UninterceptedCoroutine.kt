// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs block on receiver as a small state machine: the first resume starts the block, and a resume
 * after it suspends hands its result to completion.
 */
private class UninterceptedCoroutine<R, T>(
        completion: Continuation<T>,
        context: CoroutineContext,
        private val block: suspend R.() -> T,
        private val receiver: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {

    /**
     * 0 means not started, 1 means the block is running or suspended, 2 means finished; any later
     * resume throws.
     */
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // Advanced before invoking, so a resume after the block suspends takes the next
                // branch.
                label = 1
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                // Rethrows a failed resume; otherwise the block's value becomes the result.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
