// PausingDispatcher and LifecycleController are internal to lifecycle-common.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle
import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs [f] on a dispatcher driven by a controller for [d] and [e]; the controller is always
 * released afterwards.
 */
class v0_2(
    @JvmField val d: Lifecycle,
    @JvmField val e: Lifecycle.State,
    @JvmField val f: suspend CoroutineScope.() -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Fails unless the caller's context carries a Job.
        val job = scope.coroutineContext[Job] ?: error("when[State] methods should have a parent job")
        val dispatcher = PausingDispatcher()
        val controller = LifecycleController(d, e, dispatcher.dispatchQueue, job)
        try {
            return withContext(dispatcher, f)
        } finally {
            // Runs in finally, so the controller is released even on exception or cancellation.
            controller.finish()
        }
    }
}
