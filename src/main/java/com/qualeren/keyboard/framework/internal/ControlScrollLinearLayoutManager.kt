/*
 * A linear layout manager whose scrolling depends on the ExpansionState flag. setExpanded toggles
 * the flag, and both scroll checks return false until it is set, whatever the orientation.
 */
package com.qualeren.keyboard.framework.internal

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.keyboard.ExpansionState

public class ControlScrollLinearLayoutManager : LinearLayoutManager, ExpansionState {
    /**
     * Starts false, so a newly attached manager does not scroll until setExpanded(true) is called.
     */
    private var scrollEnabled = false

    /**
     * The orientation is VERTICAL. LinearLayoutManager does not keep the context, so the second
     * constructor passes none.
     */
    public constructor(context: Context) : super(context, VERTICAL, false) {}
    public constructor(orientation: Int) : super(null, orientation, false) {}

    override fun setExpanded(isExpanded: Boolean) {
        scrollEnabled = isExpanded
    }

    override fun isExpanded(): Boolean {
        return scrollEnabled
    }

    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
