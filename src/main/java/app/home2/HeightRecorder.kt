/*
 * Serves as a size callback: stores each reported height in the int state and ignores the width.
 */
package app.home2

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

class HeightRecorder(
    private val state: MutableIntState,
) : (IntSize) -> Unit {

    override operator fun invoke(size: IntSize) {
        state.intValue = size.height
    }
}
