/*
 * Composable lambda that places a BoxConstraintsContent inside
 * androidx.compose.foundation.layout.c_2.a, with modifier and density as the first two arguments.
 * The stored values are handed to BoxConstraintsContent purely by position, so the names here do
 * not line up with that class's parameters. For example, textStyle lands in maxLines and
 * alphaHolder lands in fontScale.
 */
package app.ui2

class TextCompositionWrapper(
    val modifier: x0.o_2,
    val density: x0.d_2,
    val maxHeight: Long,
    val layoutDensity: y1.b0_2,
    val textStyle: d2.l_2?,
    val textStyleHolder: d2.o_2?,
    val fontSizeHolder: d2.g_2?,
    val lineHeight: Long,
    val paragraphHolder: j2.h_2?,
    val fontScale: Float,
    val densityHolder: k2.b_2,
    val letterSpacing: Long,
    val minWidth: Long,
    val maxWidth: Long,
    val spanHolder: y1.d_2,
    val overflowMode: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val alphaHolder: ImmutableWrapper,
    val placeholderList: (y1.z_2) -> Unit,
    val colorHolder: FilterBindingComponent,
    val fontLoaderValue: ImmutableWrapper
) : (l0.n_2, Int) -> Unit {
    override fun invoke(composer: l0.n_2, changed: Int) {
        // When the changed flags under mask 0xb equal 2 and z() is true, only N() runs and no
        // content is built.
        if ((changed and 0xb) == 2 && (composer as l0.r_2).z()) {
            (composer as l0.r_2).N()
        } else {
            // density is passed twice: once to the box, and once as fontLoaderValue, where it
            // selects horizontalAlign.
            val alignment = density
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
