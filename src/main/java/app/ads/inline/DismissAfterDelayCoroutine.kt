/*
 * Waits owner.dismissDelay milliseconds, then destroys the container's adController; cancelling
 * during the wait destroys nothing.
 */
package app.ads.inline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DismissAfterDelayCoroutine(private val owner: ModuleContainer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dismissDelay = owner.dismissDelay
        delay(dismissDelay)
        val controller = owner.adController
        controller.destroy()
    }
}
