package com.qualeren.keyboard.framework.internal

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.keyboard.ExpansionState

/**
 * Scrolling stays locked until setExpanded(true) is called.
 */
public class ControlScrollLinearLayoutManager : LinearLayoutManager, ExpansionState {
    private var scrollEnabled = false

    /**
     * The context is ignored, and the orientation is always VERTICAL.
     */
    public constructor(context: Context) : super(VERTICAL) {}
    public constructor(orientation: Int) : super(orientation) {}

    override fun setExpanded(isExpanded: Boolean) {
        scrollEnabled = isExpanded
    }

    override fun isExpanded(): Boolean {
        return scrollEnabled
    }

    /**
     * Returns false while collapsed; otherwise the superclass decides.
     */
    override fun f(): Boolean {
        return scrollEnabled && super.f()
    }

    override fun g(): Boolean {
        return scrollEnabled && super.g()
    }
}
