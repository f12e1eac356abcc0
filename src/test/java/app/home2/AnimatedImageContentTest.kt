/*
 * Measures how tall AnimatedImageContent composes one drawable: the content renders inside
 * AnimatedVisibility in a Box set on a plain ComponentActivity, and onSizeChanged passes each size
 * to a HeightRecorder that writes into a mutable int state. After the main looper is idled, the
 * recorded height must equal 170 dp in pixels.
 */
package app.home2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import com.aitype.android.theme.twcolorsoundskeyboard.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnimatedImageContentTest {

    @Test
    fun theSplashImageIsComposedAs170DpSquareAndItsHeightRecorded() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Starting at 0 makes a size that is never reported fail the check.
        val height = mutableIntStateOf(0)
        val content = AnimatedImageContent(R.drawable.jalbedor_iks_data_consent)
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                // the window's size binds the root: the box lets the image take its own
                Box {
                    AnimatedVisibility(visible = true, modifier = Modifier.onSizeChanged(HeightRecorder(height))) {
                        with(content) { renderContent() }
                    }
                }
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        val density = activity.resources.displayMetrics.density
        // For example, 170 px at density 1 and 340 px at density 2.
        assertEquals(Math.round(170 * density), height.intValue)
    }
}
