package app.anchored

import kotlin.math.abs

/** The positions (offsets in px) at which a draggable component can rest, one per value. */
class DraggableAnchors<T>(private val positions: Map<T, Float>) {

    fun positionOf(value: T): Float = positions[value] ?: Float.NaN

    fun hasAnchorFor(value: T): Boolean = positions.containsKey(value)

    /** The value whose anchor is nearest to [position]. */
    fun closestAnchor(position: Float): T? = positions.minByOrNull { abs(position - it.value) }?.key

    /** The nearest value at or beyond [position], searching towards larger offsets when [searchUpwards]. */
    fun closestAnchor(position: Float, searchUpwards: Boolean): T? =
        positions.filter { if (searchUpwards) it.value >= position else it.value <= position }
            .minByOrNull { abs(position - it.value) }?.key

    fun minAnchor(): Float = positions.values.minOrNull() ?: Float.NaN

    fun maxAnchor(): Float = positions.values.maxOrNull() ?: Float.NaN

    /** The smallest anchor offset, as the Java callers read it. */
    val minOffset: Float
        get() = minAnchor()

    /** The largest anchor offset, as the Java callers read it. */
    val maxOffset: Float
        get() = maxAnchor()
}

/** Collects the anchors that a builder puts into [anchors]. */
class DraggableAnchorsConfig<T> {
    val anchors: MutableMap<T, Float> = LinkedHashMap()
}

/** The anchors that [builder] puts into a fresh [DraggableAnchorsConfig]. */
fun <T> DraggableAnchors(builder: DraggableAnchorsConfig<T>.() -> Unit): DraggableAnchors<T> =
    DraggableAnchors(DraggableAnchorsConfig<T>().apply(builder).anchors.toMap())
