/*
 * Waits 100 ms, then sets the given flag and then the holder's label to true; cancelling during
 * the wait changes neither.
 */
package app.home2

import androidx.compose.runtime.MutableState
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

class DelayedFlagSetter(
    private val holder: FlagHolder,
    private val flag: MutableState<Boolean>,
) {

    suspend fun run() {
        delay(100.milliseconds)
        flag.value = true
        holder.label.value = true
    }
}
