package app.sheet2

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SheetNestedScrollTest {

    /** Frames 16 ms apart, so the settle animation runs without a window. */
    private val frames = object : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            time += 16_000_000L
            return onFrame(time)
        }
    }

    @Test
    fun aShortDragUpFromHiddenSettlesTheSheetHalfExpanded() = runBlocking(frames) {
        val sheet = SheetStateFactory({}, tween(100), {}, false)()
        val sheetHeight = mutableIntStateOf(0)
        val containerHeight = mutableIntStateOf(0)
        // the container (1000 px) and then the sheet (400 px) are measured
        OffsetUpdater(sheet, containerHeight, sheetHeight, 1)(IntSize(300, 1000))
        OffsetUpdater(sheet, sheetHeight, containerHeight, 0)(IntSize(300, 400))
        assertEquals(SheetValue.Hidden, sheet.draggableState.currentValue)
        assertEquals(1000f, sheet.draggableState.offset)

        val scroll = SheetNestedScroll(sheet.draggableState)
        // a drag of 150 px up moves the sheet before the content scrolls
        assertEquals(Offset(0f, -150f), scroll.onPreScroll(Offset(0f, -150f), NestedScrollSource.Drag))
        scroll.onPostFling(Velocity.Zero, Velocity.Zero)

        // past the halfway point towards the half-expanded anchor (1000 - 400 / 2)
        assertEquals(SheetValue.HalfExpanded, SheetStateSaver(androidx.compose.runtime.saveable.SaverScope { true }, sheet))
        assertEquals(800f, sheet.draggableState.offset)
    }
}
