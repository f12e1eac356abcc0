/*
 * Composes SplashLogo with a 500 ms duration and a counting callback, then alternates real sleeps
 * with looper time until the callback fires or ten real seconds pass. It checks that the callback
 * ran once, no sooner than 500 real ms after the loop began, and not again over twenty more
 * rounds.
 */
package app.home2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import com.aitype.android.theme.twcolorsoundskeyboard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AndroidHost
import java.time.Duration
import kotlin.time.Duration.Companion.milliseconds

@RunWith(RobolectricTestRunner::class)
class SplashLogoTest {

    @Test
    fun theSplashShowsTheLogoForItsDurationAndThenMovesOnOnce() {
        AndroidHost.composeDispatchResumed()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var finished = 0
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                SplashLogo(onFinished = { finished++ }, iconRes = R.drawable.mocha_ac_splash_logo, duration = 500.milliseconds)
            }
        })
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // One idle with no time passed must not finish the splash.
        assertEquals(0, finished)

        // the delays run on the real clock, the animations on the looper's frames
        val start = System.currentTimeMillis()
        // The ten-second bound stops a callback that never fires from hanging the test; the count
        // then stays 0 and the next assertion fails.
        while (finished == 0 && System.currentTimeMillis() - start < 10_000) {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(20))
        }
        assertEquals(1, finished)
        // not before the logo has been shown for its duration
        assertTrue(System.currentTimeMillis() - start >= 500)
        // it moves on once, not again on later frames
        repeat(20) {
            Thread.sleep(10)
            // Twenty rounds of 50 ms add a second of frames, twice the logo's duration.
            looper.idleFor(Duration.ofMillis(50))
        }
        assertEquals(1, finished)
    }
}
