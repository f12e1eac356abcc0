/*
 * Draws the consent screen from a CollectDataUiState and reports each tap through the callback it
 * is given. It keeps no state of its own, so a toggle shows on screen only once the caller passes
 * an updated state. The choice rows and the footer all share one WidthSizeClass, which scales
 * every margin and text size.
 */
package app.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.layout.WidthSizeClass
import app.layout.scaledDp
import app.layout.scaledSp
import com.aitype.android.theme.twcolorsoundskeyboard.R

/**
 * The consent screen: one choice per consent (the data-collection one only when it is offered),
 * then the Continue button with its fine print.
 */
@Composable
fun ConsentScreen(
    state: CollectDataUiState,
    onContinue: () -> Unit,
    onPrivacyPolicyRead: () -> Unit,
    onDataCollection: () -> Unit,
    onThirdPartySharing: () -> Unit,
    onAllowAll: () -> Unit,
    sizeClass: WidthSizeClass,
) {
    // Padding comes after verticalScroll, so it pads the scrolled content: the margins move with
    // the rows instead of framing a fixed viewport.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = sizeClass.scaledDp(18), vertical = sizeClass.scaledDp(23)),
    ) {
        Text(stringResource(R.string.jalbedor_settings_screen_data_consent), fontSize = sizeClass.scaledSp(22))
        ConsentChoice(R.string.activation_consent_privacy_policy_read, state.privacyPolicyRead, onPrivacyPolicyRead, sizeClass)
        // Without this option only three choices show, and dataCollectionAllowed has no row here
        // to change it.
        if (state.showDataCollectionOption) {
            ConsentChoice(R.string.jalbedor_data_consent_for_first_party_summary, state.dataCollectionAllowed, onDataCollection, sizeClass)
        }
        ConsentChoice(R.string.jalbedor_data_consent_for_third_party_summary, state.thirdPartySharingAllowed, onThirdPartySharing, sizeClass)
        ConsentChoice(R.string.activation_consent_allow_all, state.allAllowed, onAllowAll, sizeClass)
        // Whether Continue can be pressed comes only from continueButtonEnabled; nothing here
        // derives it from the choices.
        ConsentFooterContent(sizeClass, onContinue, state.continueButtonEnabled).Content()
    }
}

/** One consent: its selection indicator and label; a tap anywhere on the row toggles it. */
@Composable
private fun ConsentChoice(@StringRes label: Int, selected: Boolean, onToggle: () -> Unit, sizeClass: WidthSizeClass) {
    // The clickable covers the whole row, label included, so tapping the text toggles just as
    // tapping the indicator does.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onToggle),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The indicator reuses ConsentFooterContent, built with a leading 1, this row's onToggle
        // and selected as its flag.
        ConsentFooterContent(1, sizeClass, onToggle, selected).Content()
        Text(stringResource(label), fontSize = sizeClass.scaledSp(14))
    }
}
