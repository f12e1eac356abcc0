/*
 * Renders the splash screen in two steps chosen by kind. Kind 1 starts SplashStartEffect and then
 * composes a kind 0 instance inside MaterialTheme. Kind 0 looks up the logo drawable from a theme
 * attribute, with MochaActivationTheme as the fallback style, and shows SplashLogo for two seconds
 * with ActivationStateAction as its finish callback.
 */
package app.home2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.aitype.android.theme.twcolorsoundskeyboard.R
import kotlin.time.Duration.Companion.seconds

class SplashContent(
    private val kind: Int,
    private val owner: SplashFragment,
) {

    @Composable
    fun renderContent() {
        if (kind == 0) {
            val context = LocalContext.current
            val resId = resolveThemeAttribute(
                context = context,
                attrRes = R.attr.mocha_ac_splash_logo,
                fallbackStyle = R.style.MochaActivationTheme,
                false
            )

            SplashLogo(
                iconRes = resId,
                onFinished = ActivationStateAction(owner.viewModel),
                duration = 2.seconds
            )
        } else {
            // Keyed on Unit, so the effect starts once when this enters composition and does not
            // restart on recomposition.
            LaunchedEffect(Unit) {
                SplashStartEffect(owner).run()
            }
            MaterialTheme {
                SplashContent(0, owner).renderContent()
            }
        }
    }
}
