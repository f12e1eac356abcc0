/*
 * Composable lambda that forwards every stored value, in declaration order, to autosizetext.Text,
 * followed by the composer. The changed argument of invoke is not used. colorFilter is ORed with 1
 * before going through l0.t_2.m, blendMode and drawStyle go through l0.t_2.m unchanged, and flags
 * is passed as is.
 */
package app.ui2

import autosizetext.Text

class TextContentPainter(
    val text: String,
    val textStyle: x0.o_2,
    val fontSizeBits: Long,
    val paragraphStyle: ImmutableWrapper,
    val spanStyle: FilterBindingComponent,
    val letterSpacingBits: Long,
    val lineHeightBits: Long,
    val textIndentBits: Long,
    val fontFamily: d2.l_2?,
    val fontWeight: d2.o_2?,
    val fontStyle: d2.g_2?,
    val baselineShiftBits: Long,
    val textDecoration: j2.h_2?,
    val density: x0.d_2,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: Int,
    val minLines: Int,
    val placeholders: (y1.z_2) -> Unit,
    val fontLoader: y1.b0_2,
    val alpha: Float,
    val colorFilter: Int,
    val blendMode: Int,
    val drawStyle: Int,
    val flags: Int
) : (l0.n_2, Int) -> Unit {
    override fun invoke(composer: l0.n_2, changed: Int) {
        // Many neighbouring arguments share the types Long or Int, so a swap here would still
        // compile but would feed Text the wrong values; keep this order aligned with Text's
        // parameters.
        Text(
            text,
            textStyle,
            fontSizeBits,
            paragraphStyle,
            spanStyle,
            letterSpacingBits,
            lineHeightBits,
            textIndentBits,
            fontFamily,
            fontWeight,
            fontStyle,
            baselineShiftBits,
            textDecoration,
            density,
            maxLines,
            softWrap,
            overflow,
            minLines,
            placeholders,
            fontLoader,
            alpha,
            composer,
            l0.t_2.m(colorFilter or 1),
            l0.t_2.m(blendMode),
            l0.t_2.m(drawStyle),
            flags
        )
    }
}
