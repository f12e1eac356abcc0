package app.ads.inline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import sdk.Logger

class RetryStartCoroutine(private val owner: InlineAdController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The count drops before the 64 ms wait, so a cancelled retry still uses one up. Nothing
        // here checks a lower bound, so 0 becomes -1.
        val retries = owner.retriesLeft
        val remaining = retries - 1
        owner.retriesLeft = remaining
        delay(64L)
        owner.start()
        Logger.log(3, "Retrying start() for Nimbus Ad: " + owner.ad.position())
    }
}
