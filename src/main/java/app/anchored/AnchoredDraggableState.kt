package app.anchored

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.abs

/**
 * The state of a component dragged between anchors: its offset, the value it rests at, and the
 * settling after a drag or fling (to the next anchor in the fling's direction when the fling is
 * faster than [velocityThreshold], else to the nearest one within [positionalThreshold]).
 */
class AnchoredDraggableState<T>(
    initialValue: T,
    private val positionalThreshold: (totalDistance: Float) -> Float,
    private val velocityThreshold: () -> Float,
    private val animationSpec: AnimationSpec<Float>,
    private val confirmValueChange: (T) -> Boolean = { true },
) {
    /** The value the component rests at (or last rested at while it moves). */
    @JvmField
    val valueFlow: MutableState<T> = mutableStateOf(initialValue)

    /** [valueFlow] under the name the Kotlin callers read it by. */
    val currentValueState: MutableState<T>
        get() = valueFlow

    val currentValue: T
        get() = currentValueState.value

    /** The offset in px; NaN until the anchors are known. */
    val offsetState = mutableFloatStateOf(Float.NaN)

    val offset: Float
        get() = offsetState.floatValue

    var anchors: DraggableAnchors<T> by mutableStateOf(DraggableAnchors(emptyMap()))
        private set

    fun requireOffset(): Float {
        check(!offset.isNaN()) { "The offset was read before being initialized. Did you access the offset in a phase before layout?" }
        return offset
    }

    /** The offset after moving by [delta], kept between the outermost anchors. */
    fun newOffsetForDelta(delta: Float): Float =
        ((if (offset.isNaN()) 0f else offset) + delta).coerceIn(anchors.minAnchor(), anchors.maxAnchor())

    /** Replaces the anchors and moves the offset to the current value's new anchor. */
    fun updateAnchors(newAnchors: DraggableAnchors<T>) {
        anchors = newAnchors
        val target = if (newAnchors.hasAnchorFor(currentValue)) currentValue else newAnchors.closestAnchor(requireOffsetOrZero())
        if (target != null) {
            currentValueState.value = target
            offsetState.floatValue = newAnchors.positionOf(target)
        }
    }

    /** Settles at the anchor that the current offset and [velocity] point to. */
    suspend fun settle(velocity: Float) {
        val previous = currentValue
        val target = computeTarget(requireOffset(), previous, velocity)
        if (confirmValueChange(target)) {
            animateTo(target, velocity)
        } else {
            animateTo(previous, velocity)
        }
    }

    /** Animates the offset to [target]'s anchor and then rests there. */
    suspend fun animateTo(target: T, velocity: Float = 0f) {
        val position = anchors.positionOf(target)
        if (!position.isNaN()) {
            animate(requireOffsetOrZero(), position, velocity, animationSpec) { value, _ -> offsetState.floatValue = value }
        }
        currentValueState.value = target
    }

    private fun requireOffsetOrZero(): Float = if (offset.isNaN()) 0f else offset

    private fun computeTarget(offset: Float, currentValue: T, velocity: Float): T {
        val currentAnchor = anchors.positionOf(currentValue)
        return if (currentAnchor == offset || currentAnchor.isNaN()) {
            currentValue
        } else if (currentAnchor < offset) {
            // Moving towards larger offsets.
            if (velocity >= velocityThreshold()) {
                anchors.closestAnchor(offset, true) ?: currentValue
            } else {
                val upper = anchors.closestAnchor(offset, true) ?: currentValue
                val distance = abs(anchors.positionOf(upper) - currentAnchor)
                val threshold = abs(positionalThreshold(distance))
                if (offset < currentAnchor + threshold) currentValue else upper
            }
        } else {
            if (velocity <= -velocityThreshold()) {
                anchors.closestAnchor(offset, false) ?: currentValue
            } else {
                val lower = anchors.closestAnchor(offset, false) ?: currentValue
                val distance = abs(currentAnchor - anchors.positionOf(lower))
                val threshold = abs(positionalThreshold(distance))
                if (offset > currentAnchor - threshold) currentValue else lower
            }
        }
    }
}
