package com.calsara.keyboard.features.mainApp.home

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Every path that creates layout params goes through applyAspectRatioWidth, so each child gets the
 * same width rule however its params were made.
 */
class AspectRatioHorizontalLayoutManager @JvmOverloads constructor(
    context: Context,
    private val widthRatio: Float = DEFAULT_WIDTH_RATIO,
) : LinearLayoutManager(
    context, HORIZONTAL, false
) {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val defaultLayoutParams = super.generateDefaultLayoutParams()
        applyAspectRatioWidth(defaultLayoutParams)
        return defaultLayoutParams
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val attrsLayoutParams = RecyclerView.LayoutParams(c, attrs)
        applyAspectRatioWidth(attrsLayoutParams)
        return attrsLayoutParams
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val lpLayoutParams = super.generateLayoutParams(lp)
        applyAspectRatioWidth(lpLayoutParams)
        return lpLayoutParams
    }

    /**
     * Overwrites only the width (the given share of the list's inner width); the height from the
     * source params is kept.
     */
    fun applyAspectRatioWidth(lp: RecyclerView.LayoutParams) {
        lp.width = ((width - paddingLeft - paddingRight) * widthRatio).toInt()
    }

    companion object {
        /** Each item takes most of the width, and the next item peeks in at the edge. */
        const val DEFAULT_WIDTH_RATIO = 0.85f
    }
}
