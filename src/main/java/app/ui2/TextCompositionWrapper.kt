package app.ui2

class TextCompositionWrapper(
    val modifier: androidx.compose.ui.Modifier,
    val density: androidx.compose.ui.Alignment,
    val maxHeight: Long,
    val layoutDensity: androidx.compose.ui.text.TextStyle,
    val textStyle: d2.l_2?,
    val textStyleHolder: d2.o_2?,
    val fontSizeHolder: d2.g_2?,
    val lineHeight: Long,
    val paragraphHolder: androidx.compose.ui.text.style.TextDecoration?,
    val fontScale: Float,
    val densityHolder: k2.b_2,
    val letterSpacing: Long,
    val minWidth: Long,
    val maxWidth: Long,
    val spanHolder: androidx.compose.ui.text.AnnotatedString,
    val overflowMode: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val alphaHolder: ImmutableWrapper<*>,
    val placeholderList: (androidx.compose.ui.text.TextLayoutResult) -> Unit,
    val colorHolder: FilterBindingComponent,
    val fontLoaderValue: ImmutableWrapper<*>
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Work is skipped only when the masked bits equal 2 and z() returns true.
        if ((changed and 0xb) == 2 && (composer as l0.r_2).z()) {
            (composer as l0.r_2).N()
        } else {
            val alignment = density
            // Arguments are positional and arrive under other names: density becomes
            // fontLoaderValue, which picks the alignment, and fontScale becomes lineHeight, which
            // sets the scale.
            androidx.compose.foundation.layout.c_2.a(
                modifier,
                alignment,
                false,
                com.bumptech.glide.c_2.z(
                    composer,
                    1946596768,
                    BoxConstraintsContent(
                        maxHeight,
                        layoutDensity,
                        textStyle,
                        textStyleHolder,
                        fontSizeHolder,
                        lineHeight,
                        paragraphHolder,
                        alignment,
                        fontScale,
                        densityHolder,
                        letterSpacing,
                        minWidth,
                        maxWidth,
                        spanHolder,
                        overflowMode,
                        softWrap,
                        maxLines,
                        minLines,
                        alphaHolder,
                        placeholderList,
                        colorHolder,
                        fontLoaderValue
                    )
                ),
                composer,
                3072,
                4
            )
        }
    }
}
