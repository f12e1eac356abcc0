/*
 * Invoking the handler calls handle. It passes the cause from stateOf() to job.resumeNode. While
 * the job is active, it updates the owning DispatchedContinuation's atomic state through
 * DispatchedContinuation.m in a compare-and-set loop. It then completes the job with resumeNode's
 * result and cancels the job if it is no longer active.
 */
package coroutine.support

import coroutine.internal.DispatchedContinuation
import coroutine.internal.REUSABLE_CLAIMED

class CancelHandler(
    private val job: JobSupport
) : CancelHandlerBase() {

    override fun invoke(cause: Throwable?) {
        handle(cause)
    }

    override fun handle(cause: Throwable?) {
        val materialCause = stateOf()
        val isActive = job.resumeNode(materialCause)
        if (job.isActive()) {
            val node = job.owner as DispatchedContinuation<*>
            val updater = DispatchedContinuation.m
            // A claimed reusable continuation keeps the cause for later; otherwise it is released and cancelled now
            while (true) {
                // Rereads the state after every lost compare-and-set race.
                val state = updater.get(node)
                if (state == REUSABLE_CLAIMED) {
                    if (updater.compareAndSet(node, REUSABLE_CLAIMED, isActive)) {
                        return
                    }
                    continue
                }
                // A stored Throwable ends the handler without completing the job.
                if (state is Throwable) {
                    return
                }
                // Any other state is swapped for null, and then the loop exits so the job is
                // completed.
                if (updater.compareAndSet(node, state, null)) {
                    break
                }
            }
        }
        job.complete(isActive)
        if (!job.isActive())
            job.cancel()
    }
}
