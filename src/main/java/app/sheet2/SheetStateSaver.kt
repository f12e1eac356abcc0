package app.sheet2

import androidx.compose.runtime.saveable.SaverScope

/** Saves a [SheetState] as its current [SheetValue]. */
object SheetStateSaver : (SaverScope, SheetState) -> SheetValue {
    /**
     * Only the current value is saved; the offset and any running animation are rebuilt after
     * restore.
     */
    override fun invoke(scope: SaverScope, state: SheetState): SheetValue =
        state.draggableState.currentValueState.value
}
