package androidx.lifecycle

import deferred.DeferredAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

/**
 * Runs the setup for [e] on the immediate main dispatcher, then suspends until the producer
 * is closed.
 */
class o_2(@JvmField val e: n0_2) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val observer = l_2(scope, 0)
        // Setup runs at once when already on the main thread.
        withContext(Dispatchers.Main.immediate, m_2(e, observer))
        // Suspends until the producer closes, then cleans up with the same observer.
        scope.awaitClose(DeferredAction(14, e, observer))
    }
}
