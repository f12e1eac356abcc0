/*
 * Waits half a second, then asks the input method held by the host's keyboard view manager to hide
 * itself.
 */
package ads2

import app.ime.bridge.KeyboardViewManager
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DelayedHideAction(
    private val host: SelectionState
) {

    suspend fun hide() {
                                val timeout = 500.toDuration(DurationUnit.MILLISECONDS)
                // If the calling coroutine is cancelled during this delay, the hide request is
                // never sent.
                delay(timeout)
                (host.keyboardViewManager as KeyboardViewManager)
                    .ime
                    .requestHideSelf(0)
    }
}
