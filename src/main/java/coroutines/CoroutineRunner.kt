// Runs suspend blocks from plain code: launchTask in the background, runBlockingTask on the calling thread.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineRunner {

    /**
     * SupervisorJob keeps one failed task from cancelling the scope or the other tasks; every
     * launched task runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun launchTask(block: suspend () -> Unit): Job = scope.launch { block() }

    /**
     * onResult runs on the IO dispatcher too, not on the caller's thread, and is skipped when
     * block throws.
     */
    @JvmStatic
    fun <T> launchTask(block: suspend () -> T, onResult: (T) -> Unit): Job =
        scope.launch { onResult(block()) }

    /**
     * Blocks the calling thread until block returns; a null context means runBlocking uses its own
     * event loop on that thread.
     */
    @JvmStatic
    fun <T> runBlockingTask(block: suspend () -> T, context: CoroutineContext?): T =
        runBlocking(context ?: EmptyCoroutineContext) { block() }
}
