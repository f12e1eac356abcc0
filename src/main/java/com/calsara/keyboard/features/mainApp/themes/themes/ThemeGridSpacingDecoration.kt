/*
 * Grid item decoration that gives full-span rows no offsets and splits the spacing across the
 * columns of other rows. A cell gets a bottom gap unless a full-span item follows its row.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ThemeGridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val isFullSpan: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view).takeIf { it != -1 } ?: return

        if (isFullSpan(position)) {
            super.getItemOffsets(outRect, view, parent, state)
        } else {
            val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            // No bottom gap when a full-span item directly follows this item's row, so
            // the row above a title ends flush.
            val hasFullSpanAfter = (position + 1..position + spanCount - spanIndex)
                .any { pos -> isFullSpan(pos) }

            // Each cell's left plus right inset is spacing minus spacing/spanCount, so columns
            // stay equal; e.g. spanCount 3, spacing 30: span 0 gets 0/20, span 1 gets 10/10, span
            // 2 gets 20/0.
            outRect.left = (spanIndex * spacing) / spanCount
            outRect.right = spacing - ((spanIndex + 1) * spacing) / spanCount
            if (!hasFullSpanAfter) outRect.bottom = spacing
        }
    }
}
