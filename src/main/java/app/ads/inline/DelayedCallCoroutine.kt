/*
 * Waits owner.eventDelay milliseconds, then calls owner.dispatch(9); cancelling during the wait
 * skips the dispatch.
 */
package app.ads.inline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCallCoroutine(private val owner: ExpandedAdController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val eventDelay = owner.eventDelay
        delay(eventDelay)
        owner.dispatch(9)
    }
}
