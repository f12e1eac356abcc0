/*
 * Keeps an icon resource, duration and finish callback, and draws an ActionButton with them.
 * Unlike ActionButtonContent, it takes the padding when it renders, not when it is built.
 */
package app.home2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import kotlin.time.Duration

class AnimatedLogoContent(
    private val iconRes: Int,
    private val duration: Duration,
    private val onFinished: () -> Unit,
) {

    @Composable
    fun renderContent(innerPadding: PaddingValues) {
        ActionButton(
            innerPadding = innerPadding,
            iconRes = iconRes,
            duration = duration,
            onFinished = onFinished,
        )
    }
}
