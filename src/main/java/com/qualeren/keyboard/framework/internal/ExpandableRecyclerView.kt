/*
 * Turns vertical drags on a list into resizing of the keyboard content area. In portrait, the
 * interceptor takes over a gesture once it passes a distance threshold. onTouchEvent then feeds
 * the drag to the shared KeyboardDragHandler and, on release, animates to the collapsed or the
 * fully expanded height. A layout manager that implements ExpansionState is shared with the
 * handler and decides whether the list itself scrolls.
 */
package com.qualeren.keyboard.framework.internal

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.ExpansionState
import app.keyboard.KeyboardDragHandler
import app.di2.isPortrait
import app.ime.bridge.KeyboardViewManager
import app.ime.bridge.ViewsHandler
import com.aitype.android.theme.twcolorsoundskeyboard.R
import kotlin.math.abs

class ExpandableRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0),
    RecyclerView.OnItemTouchListener {
    var scrollListener: ViewsHandler? = null
    private var scrollController: ExpansionState? = null

    /**
     * Raw Y of the last ACTION_DOWN seen by the interceptor, used both for the take-over distance
     * and for the release velocity.
     */
    private var downY = Int.MIN_VALUE
    private val deltaThreshold: Float
    private val flingThreshold: Int

    /**
     * Int.MIN_VALUE means no drag has started yet; the first move after take-over records the
     * start point.
     */
    private var dragStartY = Int.MIN_VALUE

    val heightManager: KeyboardDragHandler

    init {
        heightManager = KeyboardDragHandler()
        val res = getResources()
        deltaThreshold = res.getDimension(R.dimen.mocha_expandable_recycler_delta_threshold)
        flingThreshold = res.getDimensionPixelSize(R.dimen.mocha_expandable_recycler_fling_threshold)

        addOnItemTouchListener(this)
        setItemAnimator(null)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        heightManager.handler.removeCallbacks(heightManager.updateRunnable)

        when (e.getAction()) {
            MotionEvent.ACTION_MOVE -> {
                if (dragStartY == Int.MIN_VALUE) {
                    dragStartY = e.getRawY().toInt()
                    // The first move only records where the drag starts and the content height at
                    // that moment; resizing begins with the next move. The views handler must be a
                    // KeyboardViewManager.
                    heightManager.initialDragHeight =
                        (heightManager.getViewsHandler() as KeyboardViewManager).getKeyboardContentHeight()
                } else {
                    heightManager.onDrag(e, dragStartY)
                    val l: ViewsHandler? = scrollListener
                    if (l != null) {
                        (l as KeyboardViewManager).finishEditing()
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release with no move before it still sets a start point, so onDrag below has a
                // baseline.
                if (dragStartY == Int.MIN_VALUE) {
                    dragStartY = e.getRawY().toInt()
                    heightManager.initialDragHeight =
                        (heightManager.getViewsHandler() as KeyboardViewManager).getKeyboardContentHeight()
                }
                val currentHeight: Int = heightManager.onDrag(e, dragStartY)
                dragStartY = Int.MIN_VALUE
                val event: MotionEvent = e
                val y: Int = event.getRawY().toInt() - downY
                val elapsedTime: Float = (event.getEventTime() - event.getDownTime()) / 1000f
                // Release velocity in pixels per second
                val yVel: Int = Math.rint((y / elapsedTime).toDouble()).toFloat().toInt()

                val targetHeight: Int
                val isFling: Boolean

                // Screen Y grows downward, so a fast downward release collapses and a fast upward
                // one expands; for example, 300 px in 0.2 s gives 1500 px/s.
                if (yVel > flingThreshold) {
                    targetHeight = heightManager.collapsedHeight
                    isFling = true
                } else if (yVel < -flingThreshold) {
                    targetHeight = heightManager.maxExpandHeight
                    isFling = true
                } else {
                    val contentHeight: Int =
                        (heightManager.getViewsHandler() as KeyboardViewManager).getKeyboardContentHeight()
                    isFling = (false)

                    // Otherwise the height snaps to the nearer target. With content 600, collapsed
                    // 400 and max 1000, expanding needs 400 and collapsing 200, so it collapses;
                    // ties also collapse.
                    val expandDistance: Int = heightManager.maxExpandHeight - contentHeight
                    val collapseDistance: Int = contentHeight - heightManager.collapsedHeight
                    targetHeight =
                        if (expandDistance < collapseDistance)
                            heightManager.maxExpandHeight
                        else
                            heightManager.collapsedHeight
                }

                if (currentHeight != targetHeight) {
                    val duration: Long
                    if (isFling) {
                        val heightDelta: Int = abs(currentHeight - targetHeight)
                        // A fling keeps its speed; for example, 300 px left to go at 1500 px/s
                        // takes 200 ms.
                        duration = (heightDelta.toFloat() / abs(yVel) * 1000).toLong()
                    } else {
                        duration = 500
                    }
                    heightManager.animateHeight(currentHeight, targetHeight, duration)
                } else {
                    heightManager.handler.post(heightManager.updateRunnable)
                }

                val vm: ViewsHandler? = scrollListener
                if (vm != null) {
                    (vm as KeyboardViewManager).finishEditing()
                }
            }
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Outside portrait the list is never intercepted and scrolls normally.
        if (!getContext().isPortrait()) {
            return false
        }

        // Each new event stops any running snap animation.
        heightManager.heightAnimator?.cancel()
        heightManager.handler.removeCallbacks(heightManager.updateRunnable)

        val action: Int = e.getAction()
        val y: Int = e.getRawY().toInt()

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downY = y
            }

            MotionEvent.ACTION_MOVE -> {
                val delta: Int = y - downY
                val sc: ExpansionState? = scrollController
                if (sc != null && sc.isExpanded()) {
                    // When expanded, only a downward pull past the threshold, with the list
                    // already at its top, turns off list scrolling and takes the gesture.
                    if (delta > deltaThreshold && !canScrollVertically(-1)) {
                        sc.setExpanded(false)
                        return true
                    }
                } else if (abs(delta) > deltaThreshold) {
                    // When not expanded, or when there is no controller, a move past the threshold
                    // in either direction is taken.
                    return true
                }
            }
        }

        return false
    }

    /**
     * Left empty, so children cannot stop this view from intercepting, and the request is not
     * passed on to parents.
     */
    override fun onRequestDisallowInterceptTouchEvent(b: Boolean) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val scroll: ExpansionState? = scrollController
        // Scrolling is turned on in landscape and off in portrait, and the list goes back to its
        // first item.
        scroll?.setExpanded(!getContext().isPortrait())

        val lm: RecyclerView.LayoutManager? = getLayoutManager()
        if (lm != null) {
            lm.scrollToPosition(DEFAULT_INDEX)
        }
    }

    override fun setLayoutManager(lm: RecyclerView.LayoutManager?) {
        if (isInEditMode()) {
            return
        }

        // A manager that does not implement ExpansionState leaves the controller null, which the
        // interceptor treats as not expanded.
        scrollController = lm as? ExpansionState
        heightManager.expansion = scrollController
        scrollController?.setExpanded(!getContext().isPortrait())

        super.setLayoutManager(lm)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
