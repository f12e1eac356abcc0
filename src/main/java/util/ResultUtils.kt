package util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import results.runSuspendCatching

object ResultUtils {
    /** Runs a suspending block; a failure (not a cancellation) comes back as a failed Result. */
    suspend fun <T> wrapError(block: suspend () -> T): Result<T> = runSuspendCatching { block() }

    /** The same for a compiled suspend lambda (continuation in, result out). */
    @JvmName("wrapCompiledError")
    suspend fun wrapError(block: Function1<Continuation<Any?>, Any?>): Result<Any?> =
        runSuspendCatching { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(it) } }
}
