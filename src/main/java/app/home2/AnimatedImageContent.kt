/*
 * Draws a drawable resource as an image fixed at 170 dp with an empty content description.
 * renderContent is an extension on AnimatedVisibilityScope, so it can only be called inside an
 * animated-visibility content block, though it uses nothing from that scope.
 */
package app.home2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class AnimatedImageContent(
    private val imageRes: Int,
) {

    @Composable
    fun AnimatedVisibilityScope.renderContent() {
        Image(
            painter = painterResource(imageRes),
            contentDescription = "",
            modifier = Modifier.size(170.dp),
        )
    }
}
