/*
 * Maps a value through one of the receiver's scales and keeps it within [minValue, maxValue]. Type
 * 0 clamps the input before the log scale, and any other type clamps the linear scale's output.
 */
package app.scale

import kotlin.jvm.internal.Lambda

class ScaleFunction(private val receiver: ThemesLayoutListener, private val type: Int) : Lambda<Double>(1), (Double) -> Double {
    override fun invoke(value: Double): Double {
        return when (type) {
            0 -> {
                // coerceIn throws IllegalArgumentException if minValue exceeds maxValue.
                val clamp = value.coerceIn(receiver.minValue, receiver.maxValue)
                receiver.logScale.scaled(clamp)
            }
            else -> {
                // scale first, then keep the result inside the bounds
                receiver.linearScale.scaled(value).coerceIn(receiver.minValue, receiver.maxValue)
            }
        }
    }
}
