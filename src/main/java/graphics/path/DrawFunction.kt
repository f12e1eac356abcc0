/*
 * Two behaviours on the same BrushLikeDelegate, chosen by kind. Kind 0 sets its flag and runs its
 * callback. Other kinds draw its brush into the given DrawScope, scaled by scaleX and scaleY.
 */
package graphics.path

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawFunction(private val replacement: BrushLikeDelegate, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val target = replacement
                target.flag = true
                target.callback()
            }
            else -> {
                val scope = p1 as DrawScope
                val target = replacement
                val brush = target.brush
                val scaleX = target.scaleX
                val scaleY = target.scaleY
                // With the pivot at the origin, a scale of 2 maps the point (10, 5) to (20, 10).
                val pivot = Offset.Zero
                val owner = scope.drawContext
                val saved = owner.size
                // The save and restore around the draw keep the scale out of later drawing, and
                // the saved size is put back afterwards.
                owner.canvas.save()
                owner.transform.scale(scaleX, scaleY, pivot)
                brush.draw(scope)
                owner.canvas.restore()
                owner.size = saved
            }
        }
    }
}
