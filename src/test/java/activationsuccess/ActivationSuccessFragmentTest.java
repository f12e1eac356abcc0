/*
 * Checks that a launch with the app's keyboard already enabled and selected skips from the splash
 * straight to the success screen. That screen asks for the notification permission and, once the
 * finish button is clicked, finishes the activity. The setup registers the keyboard with the
 * shadow input method manager, makes it the default in secure settings and marks the
 * data-collection question as answered. All of this happens before the activity is built, so it is
 * in place when the splash ends.
 */
package activationsuccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import app.keyboard2.OnboardingScreen;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.sdk.SdkTestStart;
import java.time.Duration;
import java.util.Collections;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import prefs.PrefsUtils;
import start.AndroidHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class ActivationSuccessFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    @Test
    public void aLaunchWithTheKeyboardOnSkipsToSuccessWhichAsksForNotificationsAndFinishes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getId is built from the package name and the service class name. The enabled list and
        // the default setting both use this one object, so they name the same keyboard.
        InputMethodInfo keyboard = new InputMethodInfo(app.getPackageName(), "com.calsara.keyboard.CalsaraIME", "Keyboard", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(keyboard));
        // Setting DEFAULT_INPUT_METHOD makes the keyboard the selected one, not only an enabled
        // one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, keyboard.getId());
        // commit writes synchronously, unlike apply, so the flag is stored before the activity is
        // built a few lines below.
        PrefsUtils.getPreferences(app, "onBoardingFinished").edit().putBoolean("asked_about_data_collection", true).commit();

        AndroidHost.composeDispatchResumed();
        // Built without an intent; setup runs it up to the visible state.
        ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        // the splash's two seconds run on the real clock
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end
                && activity.getNavigator().currentScreen() == OnboardingScreen.SPLASH; ) {
            // The wait lasts only while the splash shows, up to 15 seconds of wall time, advancing
            // the main looper 20 ms per pass. It stops at whatever screen comes next, so the
            // assertion below can tell a skip to success from any other stop.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(OnboardingScreen.SUCCESS, activity.getNavigator().currentScreen());
        // requestedPermissions[0] is the first permission of the most recent request, so a later
        // request for something else would fail this check.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // the user allows notifications; finishing (the config has no deeplink) closes the flow
        shadowOf(activity).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The fragment in the container is the success screen once the loop has ended there, as
        // asserted above.
        ActivationSuccessFragment success = (ActivationSuccessFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // performClick runs the click listener at once. Idling the main looper afterwards lets any
        // work it posted finish before isFinishing is checked.
        success.requireView().findViewById(R.id.finishButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
