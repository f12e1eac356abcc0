/*
 * Builds the consent screen's actions and its window size class, then passes them with the current
 * state to ConsentScreen. The four toggle actions share the fragment's presenter and differ only
 * by index, and the continue action wraps the fragment. The width of the current window bounds,
 * converted to dp, picks the size class.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.window.layout.WindowMetricsCalculator
import app.layout.WidthSizeClass

@Composable
fun ConsentScreenContent(fragment: ConsentFragment, composeView: ComposeView, configurationState: State<CollectDataUiState>, onAction: (String) -> Unit) {
    // Reading value here makes this composable recompose whenever the state changes.
    val config = configurationState.value
    val collectDataContract = fragment.presenter
    val consentToggleAction = ConsentToggleAction(collectDataContract, 0)
    val consentToggleAction2 = ConsentToggleAction(collectDataContract, 1)
    val consentToggleAction3 = ConsentToggleAction(collectDataContract, 2)
    val consentToggleAction4 = ConsentToggleAction(collectDataContract, 3)
    val context = composeView.context
    val configuration = LocalConfiguration.current
    // Window metrics are recomputed whenever the configuration changes.
    val windowMetrics = remember(configuration) {
        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context)
    }
    val density = LocalDensity.current
    val rect = windowMetrics.bounds
    // Width is right minus left, converted from pixels using the current density. For example,
    // 1080 px at density 2.625 gives about 411dp, which is COMPACT.
    val left = rect.left.toFloat()
    val top = rect.top.toFloat()
    val width = with(density) { Size(rect.right - left, rect.bottom - top).toDpSize() }.width
    // Width breakpoints: compact below 600dp, medium below 840dp.
    val sizeClass = when {
        width < 600.dp -> WidthSizeClass.COMPACT
        width < 840.dp -> WidthSizeClass.MEDIUM
        else -> WidthSizeClass.EXPANDED
    }
    // Arguments are positional: the continue action, then the four toggles in index order.
    ConsentScreen(
        config,
        ConsentContinueAction(fragment),
        consentToggleAction,
        consentToggleAction2,
        consentToggleAction3,
        consentToggleAction4,
        sizeClass,
    )
}
