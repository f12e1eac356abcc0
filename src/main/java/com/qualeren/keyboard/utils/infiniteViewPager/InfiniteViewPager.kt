package com.qualeren.keyboard.utils.infiniteViewPager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose pages go round: [showNextPage] moves on from the last page to the first.
 * [onPageChanged] hears the index of each page that becomes selected.
 */
class InfiniteViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var onPageChanged: ((Int) -> Unit)? = null

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onPageChanged?.invoke(position)
            }
        })
    }

    /** Shows the next page, or the first one after the last; does nothing without pages. */
    fun showNextPage() {
        val count = adapter?.count ?: 0
        if (count > 0) {
            val next = (currentItem + 1) % count
            // Going back to the first page jumps instead of scrolling across every page.
            setCurrentItem(next, next != 0)
        }
    }
}
