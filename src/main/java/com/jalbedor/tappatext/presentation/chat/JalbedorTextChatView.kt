/*
 * RecyclerView that also serves as a drag handle for resizing the keyboard panel.
 * onInterceptTouchEvent records where the press began and claims vertical moves the list cannot
 * scroll itself. onTouchEvent then feeds the drag to KeyboardDragHandler. On release it settles
 * the height at the collapsed or maximum value, chosen by fling speed or by the nearer end.
 */
package com.jalbedor.tappatext.presentation.chat

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.keyboard.KeyboardDragHandler
import q4.OnItemTouchListener
import app.ime.bridge.KeyboardViewManager
import app.ime.bridge.ViewsHandler
import kotlin.math.abs

class JalbedorTextChatView : RecyclerView, OnItemTouchListener {
    var listener: ViewsHandler? = null
    private var scrollingDisabled = false
    val heightManager = KeyboardDragHandler()
    private val deltaThreshold: Float = resources.getDimension(R.dimen.mocha_expandable_recycler_delta_threshold)
    private val flingThreshold: Int = resources.getDimensionPixelSize(R.dimen.mocha_expandable_recycler_fling_threshold)

    /**
     * Int.MIN_VALUE means unset: downY until a press is seen, and dragY until the first move of a
     * drag is handled.
     */
    private var downY = Int.MIN_VALUE
    private var dragY = Int.MIN_VALUE

    /**
     * Registering itself as item touch listener routes every touch through the intercept and touch
     * handlers below; item animations are turned off.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_INDEX) {
        addOnItemTouchListener(this)
        itemAnimator = null
    }

    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
        val handler = heightManager.handler
        val updateRunnable = heightManager.updateRunnable
        handler.removeCallbacks(updateRunnable)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> Unit
            MotionEvent.ACTION_MOVE -> {
                listener?.finishEditing()

                // The first move only records the start position and height, so resizing begins on
                // the second move.
                if (dragY == Int.MIN_VALUE) {
                    dragY = event.rawY.toInt()
                    heightManager.initialDragHeight =
                        (heightManager.viewsHandler as KeyboardViewManager).keyboardContentHeight
                } else {
                    heightManager.onDrag(event, dragY)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.finishEditing()

                // Release acts only if a drag actually started; dragY is reset so the next gesture
                // starts fresh.
                if (heightManager.initialDragHeight != Int.MIN_VALUE && dragY != Int.MIN_VALUE) {
                    heightManager.onDrag(event, dragY)
                    val currentHeight: Int = (heightManager.viewsHandler as KeyboardViewManager).keyboardContentHeight
                    dragY = Int.MIN_VALUE

                    val downTimeInMilis = event.eventTime - event.downTime
                    val downTimeInSeconds: Float = downTimeInMilis / 1000.0f
                    // Velocity is in pixels per second and positive when moving down: 300 px down
                    // in 250 ms gives 1200, which collapses the panel if it is above
                    // flingThreshold.
                    val velocity = Math.rint(
                        ((event.rawY.toInt() - downY) / downTimeInSeconds).toDouble()).toFloat().toInt()

                    val targetHeight: Int
                    val hasFlung: Boolean
                    when {
                        velocity > flingThreshold -> {
                            targetHeight = heightManager.collapsedHeight
                            hasFlung = true
                        }
                        velocity < -flingThreshold -> {
                            targetHeight = heightManager.maxExpandHeight
                            hasFlung = true
                        }
                        // Without a fling the nearer end wins: with collapsed 200, max 800 and
                        // current 600, 200 is less than 400, so the panel expands.
                        heightManager.maxExpandHeight - currentHeight < currentHeight - heightManager.collapsedHeight -> {
                            targetHeight = heightManager.maxExpandHeight
                            hasFlung = false
                        }
                        else -> {
                            targetHeight = heightManager.collapsedHeight
                            hasFlung = false
                        }
                    }

                    when {
                        // If the panel is already at the target but moved from its starting
                        // height, the update is posted instead of animated.
                        currentHeight == targetHeight && heightManager.initialDragHeight != currentHeight -> handler.post(updateRunnable)
                        currentHeight != targetHeight -> {
                            // A fling lasts distance over speed, so 300 px at 1200 px/s takes 250
                            // ms; otherwise the animation takes 500 ms.
                            heightManager.animateHeight(
                                currentHeight,
                                targetHeight,
                                if (hasFlung) ((abs(currentHeight - targetHeight).toFloat() / abs(velocity) * 1000f).toLong()) else 500L
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        // Every intercepted event, including a new press, stops any settling animation and pending
        // update.
        heightManager.heightAnimator?.cancel()
        heightManager.handler.removeCallbacks(heightManager.updateRunnable)

        if (scrollingDisabled) {
            return false
        }

        val currentY = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                listener?.finishEditing()

                val deltaY = currentY - downY
                return when {
                    // Intercept an upward move when the list cannot scroll further down, or a
                    // downward move when it is already at the top.
                    deltaY < 0 && !canScrollVertically(1) -> true
                    deltaY > 0 && !canScrollVertically(-1) -> true
                    else -> { deltaY > deltaThreshold && !canScrollVertically(-1) }
                }
            }
            MotionEvent.ACTION_DOWN -> {
                downY = currentY
                return false
            }
            else -> return false
        }
    }

    /**
     * While a child disallows interception, onInterceptTouchEvent returns false for every event.
     */
    override fun onRequestDisallowInterceptTouchEvent(disabled: Boolean) { scrollingDisabled = disabled }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // After a configuration change the list jumps back to its first item.
        layoutManager?.scrollToPosition(0)
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
