package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.aitype.android.theme.twcolorsoundskeyboard.R

/** The consent button's label (the source form of ContinueButtonContent). */
val consentButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.jalbedor_collect_data_consent_screen_label_continue))
}
