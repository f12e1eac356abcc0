/*
 * Keeps the padding, icon resource, duration and finish callback from construction, and passes
 * them unchanged to ActionButton when renderButton is composed. renderButton must be called from a
 * composable context.
 */
package app.home2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import kotlin.time.Duration

class ActionButtonContent(
    private val innerPadding: PaddingValues,
    private val iconRes: Int,
    private val duration: Duration,
    private val onFinished: () -> Unit,
) {

    @Composable
    fun renderButton() {
        ActionButton(
            innerPadding = innerPadding,
            iconRes = iconRes,
            duration = duration,
            onFinished = onFinished,
        )
    }
}
