/*
 * Turns a size into an offset: kind 1 gives half the stored state, rounded, plus the size, and any
 * other kind gives the negation. For example, state 101 and size 10 give 61 or -61.
 */
package app.home2

import androidx.compose.runtime.MutableIntState
import kotlin.math.roundToInt

class SizeOffsetLambda(
    private val kind: Int,
    private val state: MutableIntState,
) : (Int) -> Int {

    override operator fun invoke(size: Int): Int {
        return if (kind == 1) {
            (state.intValue / 2f).roundToInt() + size
        } else {
            -(state.intValue / 2f).roundToInt() - size
        }
    }
}
