package app.state

import kotlinx.coroutines.delay

/**
 * Back-to-back runs tick about 62 times per second (1000 / 16).
 */
class NanoTimeDelayCoroutine<R>(
    private val onTick: (Long) -> R,
) {
    suspend fun run(): R {
        // Waits one tick, then hands the current System.nanoTime() to the callback.
        delay(TICK_INTERVAL_MS)
        return onTick(System.nanoTime())
    }

    companion object {
        private const val TICK_INTERVAL_MS = 16L
    }
}
