/*
 * Holds the arguments of a plain String text call, which has no placeholders map, and forwards
 * them to c_2.b together with whichever composer invoke receives.
 */
package app.text

import runtime.ChangedFlags
import app.state.Composer

import ui.layout.Modifier

import uitext.FontFamily
import uitext.TextLayoutResult

// Re-invokes the text composable with the captured arguments.
class BasicTextComposable(
    private val text: String,
    private val style: Modifier,
    private val fontFamilyResolver: FontFamily.Resolver,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are unused. The stored changedFlags has bit 0 set before
     * ChangedFlags.update, so 4 becomes 5, and defaultFlags is passed as captured.
     */
    override fun invoke(composer: Composer, flags: Int) {
        com.bumptech.glide.c_2.b(
            text,
            style,
            fontFamilyResolver,
            onTextLayout,
            overflow,
            softWrap,
            maxLines,
            minLines,
            composer,
            ChangedFlags.update(changedFlags or 1),
            defaultFlags,
        )
    }
}
