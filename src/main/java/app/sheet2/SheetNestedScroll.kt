/*
 * Connects a nested scrolling child to the sheet's anchored drag state. Upward drags move the
 * sheet before the child scrolls (onPreScroll). Drag distance left over after the child scrolls
 * also moves the sheet (onPostScroll). Flings settle the sheet to an anchor. Both scroll hooks
 * write the new offset straight into offsetState and report the distance the sheet moved as
 * consumed.
 */
package app.sheet2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import app.anchored.AnchoredDraggableState

class SheetNestedScroll(
    private val scrollState: AnchoredDraggableState<SheetValue>
) : NestedScrollConnection {
    /**
     * Fixed to vertical, so every horizontal branch below is never taken and only y components are
     * read or returned.
     */
    private val orientation: Orientation = Orientation.Vertical
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val delta: Float =
            if (orientation == Orientation.Horizontal) available.x else available.y
        return if (source == NestedScrollSource.Drag) {
            // A NaN offset, meaning the sheet is not placed yet, counts as 0 for the moved
            // distance. For example, old 500 and new 450 report (0, -50) as consumed.
            val newOffset = scrollState.newOffsetForDelta(delta)
            val oldDragPosition: Float = (scrollState.offsetState.let {
                if (it.floatValue.isNaN()) 0f else it.floatValue
            })
            scrollState.offsetState.floatValue = newOffset
            val dragPositionDelta = newOffset - oldDragPosition
            Offset(
                if (orientation == Orientation.Horizontal) dragPositionDelta else 0f,
                if (orientation == Orientation.Vertical) dragPositionDelta else 0f
            )
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val toFling: Float =
            if (orientation == Orientation.Horizontal) available.x else available.y
        val currentOffset = scrollState.requireOffset()
        val minAnchor = scrollState.anchors.minAnchor()
        // An upward fling while the offset is still larger than the smallest anchor settles the
        // sheet and consumes the whole velocity, so the child gets none. Otherwise the child
        // flings first.
        return if (toFling < 0 && currentOffset > minAnchor) {
            scrollState.settle(toFling)
            available
        } else {
            Velocity.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val velocity: Float =
            if (orientation == Orientation.Horizontal) available.x else available.y
        // Whatever velocity remains after the child's fling settles the sheet in either direction,
        // and all of it is reported as consumed.
        scrollState.settle(velocity)
        return available
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta: Float =
            if (orientation == Orientation.Horizontal) available.x else available.y
        // Only negative (upward) drags are taken before the child. Downward drags reach the child
        // first, and only their leftover moves the sheet in onPostScroll.
        return if (delta < 0 && source == NestedScrollSource.Drag) {
            val newOffset = scrollState.newOffsetForDelta(delta)
            val oldDragPosition: Float = (scrollState.offsetState.let {
                if (it.floatValue.isNaN()) 0f else it.floatValue
            })
            scrollState.offsetState.floatValue = newOffset
            val dragPositionDelta = newOffset - oldDragPosition
            Offset(
                if (orientation == Orientation.Horizontal) dragPositionDelta else 0f,
                if (orientation == Orientation.Vertical) dragPositionDelta else 0f
            )
        } else {
            Offset.Zero
        }
    }
}
