/*
 * A layout and hit-test callback selected by kind. Kind 0 records each new TextLayoutResult in
 * state and forwards it to callback. Any other kind treats the argument as an Offset, finds the
 * character offset under it in the last recorded layout, and forwards that Int. Until a layout has
 * been stored, it does nothing.
 */
package app.text

import geometry.Offset

import listutil.Lists

import math.OffsetMath

import runtime.MutableState

import uitext.AndroidParagraph
import uitext.ParagraphInfo
import uitext.TextLayoutResult

class TextLayoutStateLambda(
    private val state: MutableState<TextLayoutResult?>,
    private val callback: (Any?) -> kotlin.Unit,
    private val kind: Int,
) : (Any?) -> kotlin.Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val result = it as TextLayoutResult
                state.value = result
                callback(result)
            }

            else -> {
                // packedValue holds both coordinates, which are read back with Offset.getX and
                // Offset.getY.
                val position = (it as Offset).packedValue
                val localState = state.value
                if (localState != null) {
                    // Find the paragraph under the position, then the character offset inside it.
                    val multiParagraph = localState.multiParagraph
                    val y = Offset.getY(position)
                    val infos = multiParagraph.paragraphInfoList
                    // A y at or above 0 clamps to the first paragraph, and a y at or beyond the
                    // total height clamps to the last. Otherwise c_2.Q chooses the index from
                    // infos and y.
                    val info = infos[
                        if (y <= 0.0f) 0
                        else if (Offset.getY(position) >= multiParagraph.height) Lists.lastIndex(infos)
                        else com.bumptech.glide.c_2.Q(infos, Offset.getY(position))
                    ] as ParagraphInfo
                    var offset = info.startIndex
                    // An empty paragraph, where start equals end, skips hit testing and reports
                    // its startIndex.
                    if (info.endIndex - offset != 0) {
                        // This moves y into the paragraph's own coordinates; for example, y 120 in
                        // a paragraph whose top is 100 becomes 20.
                        val local = OffsetMath.pack(Offset.getX(position), Offset.getY(position) - info.top)
                        val paragraph = info.paragraph as AndroidParagraph
                        val textLayout = paragraph.layout
                        // Top padding is removed and the value truncated to Int before the
                        // platform layout looks up the line.
                        val lineTop = Offset.getY(local).toInt() - textLayout.topPadding
                        val platformLayout = textLayout.layout
                        val line = platformLayout.getLineForVertical(lineTop)
                        // The line's horizontal padding is subtracted from x. The offset within
                        // the paragraph is added to startIndex, which gives a position in the
                        // whole text.
                        offset += platformLayout.getOffsetForHorizontal(
                            line,
                            textLayout.horizontalPadding(line) * -1 + Offset.getX(local),
                        )
                    }
                    callback(offset)
                }
            }
        }
    }
}
