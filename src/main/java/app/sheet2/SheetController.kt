package app.sheet2

import androidx.compose.animation.core.AnimationSpec
import app.anchored.AnchoredDraggableState
import app.anchored.DraggableAnchors

/**
 * The state of a modal sheet: where it rests and its anchors, which follow the measured heights of
 * the sheet and its container. [onStateChange] hears each value a drag or fling moves the sheet to, and
 * [onNextState] runs when the sheet has settled hidden (it was dismissed).
 */
class SheetController(
    initialValue: SheetValue,
    private val onNextState: () -> Unit,
    animationSpec: AnimationSpec<Float>,
    private val onStateChange: (SheetValue) -> Unit,
    val skipHalfExpanded: Boolean,
) {
    @JvmField
    val sheetState: AnchoredDraggableState<SheetValue> = AnchoredDraggableState(
        initialValue,
        positionalThreshold = { distance -> distance * POSITIONAL_THRESHOLD },
        velocityThreshold = { VELOCITY_THRESHOLD },
        animationSpec = animationSpec,
        confirmValueChange = { value ->
            onStateChange(value)
            if (value == SheetValue.Hidden) onNextState()
            true
        },
    )

    /** The draggable state under the name the sheet's Kotlin code reads it by. */
    val draggableState: AnchoredDraggableState<SheetValue>
        get() = sheetState

    /**
     * Sets the anchors from the measured [sheetHeight] and [containerHeight] (px): hidden at the
     * container's bottom, expanded with the whole sheet shown (at most the container's height).
     */
    fun setOffsets(sheetHeight: Int, containerHeight: Int) {
        draggableState.updateAnchors(
            DraggableAnchors(SheetAnchorsBuilder(this, sheetHeight.toFloat(), containerHeight, containerHeight)),
        )
    }

    private companion object {
        const val POSITIONAL_THRESHOLD = 0.5f
        const val VELOCITY_THRESHOLD = 1000f
    }
}

/** The name under which the sheet's Kotlin code reads [SheetController]. */
typealias SheetState = SheetController
