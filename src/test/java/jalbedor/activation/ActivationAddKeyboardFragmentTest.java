/*
 * Walks the activation activity to its add-keyboard step and checks the step's round trip through
 * the system. Its button opens the input method settings, and nothing is started while the
 * keyboard stays off. Once the shadow InputMethodManager lists the keyboard as enabled, the
 * launcher's activity is started. A pause and resume then leave the navigator on the
 * switch-keyboard screen. Each check reads the started-activity queue or the navigator after
 * idling the main looper, so the order of the steps matters.
 */
package jalbedor.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import app.activation.ActivationLauncher;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class ActivationAddKeyboardFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once, before any activity of the class is built.
        SdkTestStart.pointAtServers();
    }

    @Test
    public void opensTheInputMethodSettingsAndMovesOnOnceTheKeyboardIsEnabled() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<ActivationActivity> controller = Robolectric.buildActivity(ActivationActivity.class).setup();
        ActivationActivity activity = controller.get();
        // Runs what the activity posted for its first three seconds of looper time before the step
        // is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.getNavigator().showAddKeyboard();
        // Fragment transactions commit on the main looper, so without this idle the container
        // would not yet hold the add-keyboard step.
        shadowOf(Looper.getMainLooper()).idle();
        ActivationAddKeyboardFragment step = (ActivationAddKeyboardFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        step.requireView().findViewById(R.id.stepButton).performClick();
        // getNextStartedActivity removes the intent it returns, so the null check below sees only
        // activities started after the tap.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());

        // The poll keeps waiting while the keyboard is off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The user enables the keyboard in the settings: the poll brings the activation screen back.
        InputMethodInfo keyboard = new InputMethodInfo(app.getPackageName(), "com.calsara.keyboard.CalsaraIME", "Keyboard", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(keyboard));
        // The change is seen by the step's next poll, and 200 ms of looper time must cover that
        // poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivationLauncher.getActivityClass().getName(), back.getComponent().getClassName());

        // Back on the step, the flow moves on to switching keyboards.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OnboardingScreen.SWITCH_KEYBOARD, activity.getNavigator().currentScreen());
    }
}
