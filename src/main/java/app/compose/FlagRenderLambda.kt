/*
 * Defers a call to c_2.c with a stored flag, function and controller. It makes the call when
 * invoked with a composer, passing changed with its lowest bit set through t_2.m.
 */
package app.compose

import androidx.compose.runtime.Composer
import app.links.EditorController
import com.bumptech.glide.c_2
import app.state.t_2

class FlagRenderLambda(
    val enabled: Boolean,
    val modifier: () -> Unit,
    val content: EditorController,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        composer2: Int,
    ) {
        c_2.c(
            enabled,
            modifier,
            content,
            composer,
            t_2.m(changed or 1),
        )
    }
}
