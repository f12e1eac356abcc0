/*
 * Stores a measured height into int states and passes both offsets to SheetState.setOffsets once
 * each of them is positive.
 */
package app.sheet2

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

class OffsetUpdater(
    private val state: SheetState,
    private val offsetA: MutableIntState,
    private val offsetB: MutableIntState,
    private val kind: Int
) : (IntSize) -> Unit {
    fun applyOffset(size: IntSize) {
        // Kind 0 passes (offsetA, offsetB). Any other kind also writes the height into offsetA but
        // passes (offsetB, offsetA), so the argument order depends on kind.
        when (kind) {
            0 -> {
                offsetA.intValue = size.height
                // A zero value means that offset is still unmeasured. For example, heights 300 and
                // 0 skip the call until a later layout reports a positive value.
                if (offsetA.intValue > 0 && offsetB.intValue > 0) {
                    state.setOffsets(
                        offsetA.intValue,
                        offsetB.intValue
                    )
                }
            }

            else -> {
                offsetA.intValue = size.height
                with(offsetB) {
                    if (intValue > 0 && offsetA.intValue > 0) {
                        state.setOffsets(
                            intValue, offsetA.intValue
                        )
                    }
                }
            }
        }
    }

    override fun invoke(p1: IntSize) {
        applyOffset(p1)
    }
}
