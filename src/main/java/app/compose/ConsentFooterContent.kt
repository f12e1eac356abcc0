/*
 * Draws one of two footer pieces of the consent screen from a holder whose kind is fixed when it
 * is built. Every size comes from the WidthSizeClass through scaledDp or scaledSp, so spacing and
 * text grow with the window class. The same onClick and enabled values serve both kinds: they wire
 * up the button for kind 0, and otherwise they become the radio button's click handler and
 * selected state.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.layout.scaledDp
import app.layout.scaledSp
import app.layout.WidthSizeClass
import app.text.AnnotatedClickableText
import com.aitype.android.theme.twcolorsoundskeyboard.R

/**
 * Kind 0 renders the consent button with its fine print, any other kind the selection indicator.
 */
class ConsentFooterContent(private val kind: Int, private val dimens: WidthSizeClass, private val onClick: () -> Unit, private val enabled: Boolean) {

    /**
     * Shorthand for kind 0, the consent button with its fine print.
     */
    constructor(dimens: WidthSizeClass, onClick: () -> Unit, enabled: Boolean) : this(0, dimens, onClick, enabled)

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                val fillWidth = Modifier.fillMaxWidth()
                val verticalPadding = dimens.scaledDp(23)
                // The column is inset by 18 scaled dp at the sides and 23 scaled dp at the top and
                // bottom. The button and the fine print share fillWidth, so both span that inset
                // width.
                Column(fillWidth.padding(horizontal = dimens.scaledDp(18), vertical = verticalPadding)) {
                    val shape = RoundedCornerShape(dimens.scaledDp(4))
                    val buttonPadding = dimens.scaledDp(18)
                    // contentPadding adds the scaled 18 only above and below the label. Its
                    // horizontal content padding is zero.
                    Button(
                        onClick = onClick,
                        modifier = fillWidth,
                        enabled = enabled,
                        shape = shape,
                        contentPadding = PaddingValues(0.dp, buttonPadding, 0.dp, buttonPadding),
                        content = consentButtonContent,
                    )
                    val textModifier = Modifier.padding(top = dimens.scaledDp(14))
                    // The two link labels fill the first and second format arguments of the
                    // mandatory fine-print string before AnnotatedClickableText renders it.
                    val accessedString = stringResource(R.string.jalbedor_collect_data_consent_screen_label_privacy_policy)
                    val accessedString2 = stringResource(R.string.jalbedor_collect_data_consent_screen_label_ts_and_cs)
                    AnnotatedClickableText(
                        stringResource(R.string.jalbedor_collect_data_consent_screen_fine_print_mandatory, accessedString, accessedString2),
                        textModifier,
                        fontSize = dimens.scaledSp(12),
                    )
                }
            }
            else -> {
                // The two paddings stack: 8 scaled dp top and bottom, then a further 8 at the end
                // side.
                val modifier = Modifier
                    .padding(vertical = dimens.scaledDp(8))
                    .padding(end = dimens.scaledDp(8))
                // enabled is passed in the selected position here, so it marks the radio as chosen
                // rather than disabling it.
                RadioButton(enabled, onClick, modifier)
            }
        }
    }
}
