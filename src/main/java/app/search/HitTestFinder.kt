/*
 * Hit-tests a point against views reached through the ExpandableRecyclerView receiver. It walks
 * indices from highest to lowest, so the first match wins, and compares the point with each view's
 * layout bounds shifted by its translation.
 */
package app.search

import android.view.View
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import kotlin.jvm.internal.FunctionReferenceImpl

class HitTestFinder protected constructor() : FunctionReferenceImpl(0, null, null, null, 0), Function2<Float, Float, View?> {
    // Returns the topmost child whose translated bounds contain the point, or null.
    override fun invoke(x: Float, y: Float): View? {
        val recycler = this.receiver as ExpandableRecyclerView
        for (i in recycler.f.e() - 1 downTo 0) {
            val view = recycler.f.d(i)
            val translatedLeft = view.left + view.translationX
            val translatedRight = view.right + view.translationX
            val translatedTop = view.top + view.translationY
            val translatedBottom = view.bottom + view.translationY
            // Both ranges include their ends, so a point on an edge is a hit; with left 10, right
            // 30 and translationX 5 the x range is 15..35.
            if (x in translatedLeft..translatedRight &&
                y in translatedTop..translatedBottom) {
                return view
            }
        }
        return null
    }
}
