package results

import kotlin.coroutines.cancellation.CancellationException

/**
 * runCatching for suspending code: a cancellation is rethrown, any other failure is returned.
 */
inline fun <R> runSuspendCatching(block: () -> R): Result<R> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
