/*
 * Lets a panel be dragged between a collapsed height (the keyboard's height) and an expanded
 * height (the input view's height minus a top offset), storing the live height as the page
 * selector's current page. onInterceptTouchEvent records where a touch went down and takes over
 * the gesture once a move passes dragThreshold. onTouchEvent then resizes the panel while the
 * finger moves and, on release, flings or snaps to one end through animateHeight. Each new touch
 * cancels a pending settleRunnable on the main-thread handler. dispatchExpandState updates the
 * expanded flag only when the height lands exactly on one end.
 */
package com.jalbedor.browser.presentation.screen

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.KeyboardViewManager
import app.ime.bridge.ViewsHandler
import app.ime.bridge.AnimatorEndDispatcher
import app.browser.overlay.BrowserPagePosition
import app.browser.overlay.BasePageSelector
import app.browser.overlay.PageSelector
import com.aitype.android.theme.twcolorsoundskeyboard.R
import device.devicePaywallRequired
import util.BitmapUtils
import app.theme.BrowserComponentImpl
import ui.animation2.AnimatorUpdater
import ui.animation2.SettleRunnable
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

class ExpandableBrowserView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Its current page holds the panel height in pixels, and its host must be a
     * KeyboardViewManager because every height getter casts it.
     */
    var expandableViewHandler: BasePageSelector
    private val dragThreshold: Float

    private var heightAnimator: ValueAnimator? = null

    private val flingThreshold: Int
    /**
     * Set true only by dispatchExpandState at the exact maximum height; cleared there at the
     * collapsed height, or by the intercept step when a downward drag begins collapsing.
     */
    private var expanded = false
    @JvmField
    val onExpandCallbacks = LinkedHashSet<() -> Unit>()

    @JvmField
    val settleRunnable = SettleRunnable(this, 18)
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    init {


        this.expandableViewHandler = PageSelector(viewsHandler())

        this.dragThreshold =
            resources.getDimension(R.dimen.mocha_expandable_recycler_delta_threshold)
        this.flingThreshold =
            resources.getDimensionPixelSize(R.dimen.mocha_expandable_recycler_fling_threshold)
    }
    companion object {
        @JvmStatic
        fun dispatchExpandState(view: ExpandableBrowserView) {
            val position = view.expandableViewHandler.getCurrentPage()
            if (position == view.getMaxExpandHeight()) {
                view.expanded = true
                view.onExpandListener?.invoke()
            }
            else if (position == view.getCollapsedHeight()) {
                view.expanded = false
                for (cb in view.onExpandCallbacks.toSet()) {
                    cb()
                }
            }
        }
        const val initialIndex = 0

    }


    private fun viewsHandler(): ViewsHandler {
        val viewsHandler = (BitmapUtils.browserComponent as BrowserComponentImpl).source.viewsHandler
        dagger.internal.Preconditions.checkNotNullFromComponent(viewsHandler)
        return viewsHandler
    }

    private fun getCollapsedHeight(): Int {
        val viewManager = (expandableViewHandler.host as KeyboardViewManager)
        // Falls back to the manager's keyboard view height when there is no keyboard view or
        // keyboard.
        return viewManager.ime.keyboardView?.keyboard?.height ?: viewManager.getKeyboardViewHeight()
    }

    private fun getInitialDragHeight(): Int {
        return expandableViewHandler.getCurrentPage()
    }

    private fun getMaxExpandHeight(): Int {
        val topOffset =
            resources.getDimensionPixelSize(R.dimen.mocha_expandable_top_offset)
        var guide = expandableViewHandler.host as KeyboardViewManager

        val windowDecorView = guide.ime.inputView
        // Input view height minus the top offset: 1600 px with a 200 px offset gives 1400, and
        // with no input view the result is -200.
        return (windowDecorView?.height ?: 0).minus(topOffset)
    }



    private var onExpandListener: (() -> Unit)? = null
    var browserPagePosition: BrowserPagePosition? = null

    fun setOnExpandListener(listener: () -> Unit) {
        onExpandListener = listener
    }

    fun animateHeight(from: Int, to: Int, duration: Long) {
        // Cancelling first leaves at most one animator driving the height.
        heightAnimator?.cancel()
        val animator = ValueAnimator.ofInt(from, to)
        heightAnimator = animator
        animator.apply {
            setDuration(duration)
            addUpdateListener(AnimatorUpdater(this@ExpandableBrowserView, 6))
            addListener(AnimatorEndDispatcher(this@ExpandableBrowserView,2))
        }
        animator.start()
    }


    fun animateToExpanded() {
        (viewsHandler() as KeyboardViewManager).finishEditing()
        val animator = heightAnimator

        // A running animation is left to finish, though finishEditing above has still run.
        if (animator?.isRunning == true) return
        val from = expandableViewHandler.getCurrentPage()
        val to = getMaxExpandHeight()

        animateHeight(from, to, 500L)

    }

    var alwaysListenViews: List<View> = emptyList()

    private var dragStartY = -1
    private var moveStartY = -1
    private var moveStartHeight = 0


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Unless devicePaywallRequired holds, touches are never intercepted and go straight to the
        // children.
        if (!context.devicePaywallRequired) {
            return false
        }

        if (heightAnimator?.isRunning == true) {
            // stop detecting touches during animation
            return false
        }

        // away from the page edge, only touches on the always-listen views are handled here
        if (browserPagePosition != null &&
            (expanded && browserPagePosition != BrowserPagePosition.TOP ||
            !expanded && browserPagePosition != BrowserPagePosition.BOTTOM)) {

            // Hit test uses screen coordinates with strict bounds, so a touch exactly on a view's
            // edge does not count.
            val rx = ev.rawX
            val ry = ev.rawY
            val found = alwaysListenViews.any { view: View ->
                val xy = IntArray(2)
                view.getLocationOnScreen(xy)
                val x = xy[0]
                val y = xy[1]
                rx > x &&
                        rx < x + view.width &&
                        ry > y &&
                        ry < y + view.height
            }
            if (!found) return false
        }

        // Every event reaching here, the down included, drops a pending settle step.
        heightAnimator?.cancel()
        handler.removeCallbacks(settleRunnable)

        val y = ev.rawY.toInt()

        when (ev.action) {
            // Only records the start; returning false lets the children receive the down.
            MotionEvent.ACTION_DOWN -> {
                dragStartY = y
                return false
            }

            MotionEvent.ACTION_MOVE -> {

                val delta = y - dragStartY

                if (expanded) {
                    // While expanded, only a downward drag past dragThreshold with the content
                    // unable to scroll further up is taken over, and it marks the panel collapsed
                    // at once.
                    if (delta > dragThreshold && !canScrollVertically(-1)) {
                        expanded = false
                        return true
                    }
                    return false
                } else {
                    // While collapsed, a drag past the threshold in either direction is taken
                    // over; a shorter move falls through to return expanded, which is false here.
                    if (abs(delta) > dragThreshold) {
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP -> return false
        }

        // Other actions, such as ACTION_CANCEL, are intercepted only while expanded.
        return expanded
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {

        handler.removeCallbacks(settleRunnable)

        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {

                // remember where the move started
                if (moveStartY == -1) {
                    // The first move only anchors the drag, and later moves are sized from that
                    // anchor.
                    moveStartY = ev.rawY.toInt()
                    moveStartHeight = getInitialDragHeight()
                } else {
                    // Dragging up grows the panel: starting at 800 with the finger 100 px higher
                    // gives 900, clamped between the collapsed and maximum heights.
                    val currentHeight =
                        max(getCollapsedHeight(), min(moveStartHeight - (ev.rawY.toInt() - moveStartY), getMaxExpandHeight()))
                    expandableViewHandler.setCurrentPage(currentHeight)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reclamps the current height in case either end changed during the drag, then
                // resets the anchor for the next gesture.
                var currentHeight =
                    max(getCollapsedHeight(), min(getInitialDragHeight(), getMaxExpandHeight()))
                expandableViewHandler.setCurrentPage(currentHeight)
                moveStartY = -1
                // Pixels per second since the down, positive when the finger moved down: 300 px in
                // 0.25 s gives 1200.
                val speed = round((ev.rawY.toInt() - dragStartY) /
                        ((ev.eventTime - ev.downTime) / 1000f)).toInt()

                val finalHeight: Int
                val duration: Long
                // A downward fling collapses and an upward one expands, lasting distance divided
                // by speed: 600 px at 1200 px/s takes 500 ms.
                if (speed > flingThreshold) {
                    finalHeight = getCollapsedHeight()
                    duration = (abs(currentHeight - finalHeight).toFloat() / abs(speed) * 1000).toLong()
                } else if (speed < -flingThreshold) {
                    finalHeight = getMaxExpandHeight()
                    duration = (abs(currentHeight - finalHeight).toFloat() / abs(speed) * 1000).toLong()
                } else {
                    // too slow for a fast move, treat this as a slow scroll
                    finalHeight = if (getMaxExpandHeight() - height < height - getCollapsedHeight()) {
                        getMaxExpandHeight()
                    } else {
                        getCollapsedHeight()
                    }
                    // A slow release goes to whichever end is nearer the view's own height and
                    // always takes 500 ms.
                    duration = 500L
                }

                // When already at the target, only the settle step is posted.
                if (currentHeight == finalHeight) {
                    handler.post(settleRunnable)
                } else {
                    animateHeight(currentHeight, finalHeight, duration)
                }
                (viewsHandler() as KeyboardViewManager).finishEditing()

            }
        }
        // Returns the expanded flag rather than always consuming the event.
        return expanded
    }

}
