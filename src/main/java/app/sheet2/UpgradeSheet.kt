/*
 * Draws a white, full-width, padded column from the view model's upgrade state. It shows the
 * remaining time only while that state is AdFree.
 */
package app.sheet2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sheet.AdFree
import app.sheet.UpgradeView
import com.aitype.android.theme.twcolorsoundskeyboard.R

/** The upgrade screen over the keyboard: its title, the ad-free minutes left, and a close button. */
@Composable
fun UpgradeSheet(view: UpgradeView) {
    // collectAsState recomposes the sheet on each emission, so the time left stays current.
    val state by view.getViewModel().upgradeStateFlow.collectAsState()
    Column(Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        // The title comes from the app's remove-ads string.
        Text(stringResource(R.string.button_remove_ads_title))
        (state as? AdFree)?.let { Text(it.timeRemaining) }
        // The button only calls the view's onStop; this composable keeps no state.
        TextButton(onClick = { view.onStop() }) {
            // The label is the platform's cancel string.
            Text(stringResource(android.R.string.cancel))
        }
    }
}
