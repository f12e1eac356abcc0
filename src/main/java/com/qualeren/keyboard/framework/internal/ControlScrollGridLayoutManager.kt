/*
 * A single-span grid layout manager that lets its RecyclerView scroll only while it is marked
 * expanded through ExpansionState; expansion starts false.
 */
package com.qualeren.keyboard.framework.internal

import androidx.recyclerview.widget.GridLayoutManager
import app.keyboard.ExpansionState

public class ControlScrollGridLayoutManager protected constructor() : GridLayoutManager(null, 1),
    ExpansionState {
    private var scrollEnabled = false

    override fun setExpanded(isExpanded: Boolean) {
        scrollEnabled = isExpanded
    }

    override fun isExpanded(): Boolean {
        return scrollEnabled
    }

    override fun canScrollHorizontally(): Boolean {
        // Both checks must pass, so the base orientation still limits scrolling to one axis.
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
