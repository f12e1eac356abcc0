/*
 * Keeps a finish callback, icon resource and duration, and forwards them to SplashLogo when
 * renderLogo is composed.
 */
package app.home2

import androidx.compose.runtime.Composable
import kotlin.time.Duration

class SplashLogoContent(
    private val onFinished: () -> Unit,
    private val resId: Int,
    private val duration: Duration,
) {

    @Composable
    fun renderLogo() {
        SplashLogo(
            onFinished = onFinished,
            iconRes = resId,
            duration = duration,
        )
    }
}
