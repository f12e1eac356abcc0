/*
 * For a FilterState receiver, this opens a coroutine scope that runs a GestureBlock. The block's
 * position callback is a TextLayoutStateLambda over the shared layout state.
 */
package app.text

import gestures.GestureBlock
import gestures.GestureDefaults

import input.FilterState

import runtime.MutableState

import support.Scopes

import uitext.TextLayoutResult

class StateCollector(
    private val state: MutableState<TextLayoutResult?>,
    private val block: (Any?) -> kotlin.Unit,
) {
    suspend operator fun invoke(receiver: FilterState) {
        // Kind 1 turns a position into a character offset using the stored layout and then hands
        // that offset to block.
        val onPosition = TextLayoutStateLambda(state, block, 1)
        val pressHandler = GestureDefaults.pressHandler
        Scopes.coroutineScope(GestureBlock(receiver, null, null, null, onPosition, pressHandler))
    }
}
