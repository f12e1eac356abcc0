/*
 * Waits the given duration, then clears the holder's label flag; cancelling during the wait leaves
 * the flag unchanged.
 */
package app.home2

import kotlin.time.Duration
import kotlinx.coroutines.delay

class DelayedFlagClearer(
    private val duration: Duration,
    private val holder: FlagHolder,
) {

    suspend fun run() {
        delay(duration)
        holder.label.value = false
    }
}
