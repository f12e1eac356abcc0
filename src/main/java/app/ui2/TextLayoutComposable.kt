package app.ui2

import autosizetext.TextContent

/**
 * Captures every argument of one TextContent call so the same call can be made again later with a
 * new composer.
 */
class TextLayoutComposable(
    val layoutDensity: androidx.compose.ui.text.AnnotatedString,
    val modifier: androidx.compose.ui.Modifier,
    val lineHeight: Long,
    val scopeHolder: ImmutableWrapper<*>,
    val fontSizeHolder: FilterBindingComponent,
    val textStyleHolder: Long,
    val paragraphHolder: Long,
    val fontScale: Long,
    val letterSpacing: d2.l_2?,
    val fontHolder: d2.o_2?,
    val densityHolder: d2.g_2?,
    val minWidth: Long,
    val spanHolder: androidx.compose.ui.text.style.TextDecoration?,
    val fontFamilyHolder: androidx.compose.ui.Alignment,
    val maxWidth: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val overflowMode: ImmutableWrapper<*>,
    val placeholderList: (androidx.compose.ui.text.TextLayoutResult) -> Unit,
    val alphaHolder: androidx.compose.ui.text.TextStyle,
    val fontScaleValue: Float,
    val flagOne: Int,
    val flagTwo: Int,
    val flagThree: Int,
    val flagFour: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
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
