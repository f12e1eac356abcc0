/*
 * Composable lambda that forwards its stored values, in declaration order, to
 * autosizetext.TextContent, followed by the composer. The changed argument is ignored. flagOne
 * gets its lowest bit set with or 1 and then goes through l0.t_2.m, flagTwo and flagThree go
 * through l0.t_2.m unchanged, and flagFour is passed unchanged.
 */
package app.ui2

import autosizetext.TextContent

class TextLayoutComposable(
    val layoutDensity: y1.d_2,
    val modifier: x0.o_2,
    val lineHeight: Long,
    val scopeHolder: ImmutableWrapper,
    val fontSizeHolder: FilterBindingComponent,
    val textStyleHolder: Long,
    val paragraphHolder: Long,
    val fontScale: Long,
    val letterSpacing: d2.l_2?,
    val fontHolder: d2.o_2?,
    val densityHolder: d2.g_2?,
    val minWidth: Long,
    val spanHolder: j2.h_2?,
    val fontFamilyHolder: x0.d_2,
    val maxWidth: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val overflowMode: ImmutableWrapper,
    val placeholderList: (y1.z_2) -> Unit,
    val alphaHolder: y1.b0_2,
    val fontScaleValue: Float,
    val flagOne: Int,
    val flagTwo: Int,
    val flagThree: Int,
    val flagFour: Int
) : (l0.n_2, Int) -> Unit {
    override fun invoke(composer: l0.n_2, changed: Int) {
        // Neighbouring values share the types Long, Int or ImmutableWrapper, so reordering them
        // would still compile but would give TextContent the wrong inputs; keep this order aligned
        // with its parameters.
        TextContent(
            layoutDensity,
            modifier,
            lineHeight,
            scopeHolder,
            fontSizeHolder,
            textStyleHolder,
            paragraphHolder,
            fontScale,
            letterSpacing,
            fontHolder,
            densityHolder,
            minWidth,
            spanHolder,
            fontFamilyHolder,
            maxWidth,
            softWrap,
            maxLines,
            minLines,
            overflowMode,
            placeholderList,
            alphaHolder,
            fontScaleValue,
            composer,
            l0.t_2.m(flagOne or 1),
            l0.t_2.m(flagTwo),
            l0.t_2.m(flagThree),
            flagFour
        )
    }
}
