/*
 * Fills a draggable-anchors config with one offset per SheetValue, taken from the peek height, a
 * fraction and a cap.
 */
package app.sheet2

import app.anchored.DraggableAnchorsConfig

class SheetAnchorsBuilder(
    private val state: SheetState,
    private val fraction: Float,
    private val peekHeight: Int,
    private val maxHeight: Int
) : (DraggableAnchorsConfig<SheetValue>) -> Unit {
    override fun invoke(anchorsConfig: DraggableAnchorsConfig<SheetValue>) {
        val hiddenConfig: DraggableAnchorsConfig<SheetValue> = anchorsConfig
        // HalfExpanded is dropped when the state skips it. For peek 1000, fraction 800 and max
        // 600: Hidden is 1000, HalfExpanded is 1000-400=600, and Expanded is
        // 1000-min(800,600)=400.
        SheetValue.entries.filter { !state.skipHalfExpanded || it != SheetValue.HalfExpanded }
            .forEach { hiddenConfig.anchors[it] = peekHeight.toFloat() - minOf(fraction * when (it) {
                SheetValue.Hidden -> 0f
                SheetValue.HalfExpanded -> .5f
                SheetValue.Expanded -> 1f

            }, maxHeight.toFloat()) }
    }
}
