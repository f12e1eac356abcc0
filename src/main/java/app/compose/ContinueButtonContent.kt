/*
 * Supplies the content of a row-scoped composable. It either skips its group, or looks up a label
 * string through c_2.M0 and passes it, with the composer, to a1_2.b.
 */
package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.bumptech.glide.c_2
import app.spinner.a1_2

object ContinueButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int,
    ) {
        // Skipping needs both the masked check and a skipping composer. For example, p3 = 16 gives
        // 16 and 81 = 16, so the group is skipped only if p2.skipping is also true.
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            a1_2.b(
                c_2.M0(
                    R.string.jalbedor_collect_data_consent_screen_label_continue,
                    p2,
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                p2,
                0,
                0,
                131070,
            )
        }
    }
}
