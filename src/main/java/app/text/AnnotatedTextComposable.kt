/*
 * Captures every argument of an annotated-text call, including the placeholders map, so the call
 * can be replayed as a (Composer, Int) function. Each invoke forwards the stored values and the
 * supplied composer to c_2.a, and defaultFlags passes through unchanged.
 */
package app.text

import runtime.ChangedFlags
import app.state.Composer

import ui.layout.Modifier

import uitext.AnnotatedString
import uitext.FontFamily
import uitext.TextLayoutResult

class AnnotatedTextComposable(
    private val annotatedText: AnnotatedString,
    private val style: Modifier,
    private val fontFamilyResolver: FontFamily.Resolver,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val placeholders: Map<*, *>?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags parameter is ignored. Instead, bit 0 is forced on in the stored changedFlags
     * before ChangedFlags.update, so 6 becomes 7.
     */
    override fun invoke(composer: Composer, flags: Int) {
        com.bumptech.glide.c_2.a(
            annotatedText,
            style,
            fontFamilyResolver,
            onTextLayout,
            overflow,
            softWrap,
            maxLines,
            minLines,
            placeholders,
            composer,
            ChangedFlags.update(changedFlags or 1),
            defaultFlags,
        )
    }
}
