/*
 * Stores a modifier, a timeout and two callbacks. When invoked with a composer, it passes them to
 * c_2.h along with changed, whose lowest bit is set through t_2.m.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumptech.glide.c_2
import app.state.t_2

class TimedRenderLambda(
    val scrollState: Modifier,
    val timeoutMillis: Long,
    val onStart: (Any?) -> Unit,
    val onEnd: (Any?) -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        composer2: Int,
    ) {
        c_2.h(
            scrollState,
            timeoutMillis,
            onStart,
            onEnd,
            composer,
            t_2.m(changed or 1),
        )
    }
}
