/*
 * Supplier chosen by kind: kind 0 wraps a new PathMeasure in a PathMeasureInstance on each call,
 * and other kinds return Unit.
 */
package graphics.path

import android.graphics.PathMeasure
import graphics.PathMeasureInstance

class PathMeasureFactory(private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> PathMeasureInstance(PathMeasure())
        else -> Unit
    }

    companion object {
        @JvmField
        val pathMeasure = PathMeasureFactory(0)

        @JvmField
        val unit = PathMeasureFactory(1)
    }
}
