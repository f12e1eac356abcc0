/*
 * Holds a size, a color and changed-flag bits, and hands them to bh.e_2.f whenever Compose invokes
 * it with a Composer.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

class ComposableInvoker(
    val sizeDp: Float,
    val colorValue: Color,
    val changedBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // Sets the lowest bit on the stored flags before passing them through updateChangedFlags;
        // the incoming Int is ignored.
        val changed = updateChangedFlags(changedBits or 1)
        bh.e_2.f(sizeDp, changed, colorValue, composer)
    }
}
