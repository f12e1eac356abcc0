/*
 * Stores the arguments of a c_2.i call and makes that call when invoked with a composer. changed
 * goes through t_2.m with its lowest bit set, so 4 becomes 5, while changedNext is passed
 * unchanged.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.links.EditorController
import com.bumptech.glide.c_2
import app.media.time.o_2
import app.state.t_2

class TextFieldRenderLambda(
    val modifier: Modifier,
    val value: String,
    val onValueChange: Boolean,
    val label: () -> Unit,
    val leadingIcon: o_2,
    val trailingIcon: EditorController,
    val changed: Int,
    val changedNext: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        composer2: Int,
    ) {
        c_2.i(
            modifier,
            value,
            onValueChange,
            label,
            leadingIcon,
            trailingIcon,
            composer,
            t_2.m(changed or 1),
            changedNext,
        )
    }
}
