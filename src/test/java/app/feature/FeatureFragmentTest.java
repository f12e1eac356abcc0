/*
 * Checks the keyboard-switch step of activation: tapping its button leaves the flow on that step,
 * and once the secure default input method names this keyboard, a pause and resume of the activity
 * moves the navigator to the success screen. Before the activity is built, the shadow input method
 * manager lists this keyboard as the only enabled one and the onboarding preferences mark the
 * consent question as asked. After setup the main looper runs three fake seconds before the
 * navigator shows the switch step.
 */
package app.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import app.keyboard2.OnboardingPreferences;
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
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class FeatureFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    @Test
    public void opensThePickerAndMovesOnOnceTheKeyboardIsSelected() {
        Context app = RuntimeEnvironment.getApplication();
        // The info's id joins the package and class names, and the same id is written as the
        // default below, so the two match.
        InputMethodInfo keyboard = new InputMethodInfo(app.getPackageName(), "com.calsara.keyboard.CalsaraIME", "Keyboard", null);
        ShadowInputMethodManager imm = shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.setEnabledInputMethodInfoList(Collections.singletonList(keyboard));
        // The user got here through the consent screen.
        new OnboardingPreferences(app).getSharedPreferences().edit().putBoolean("asked_about_data_collection", true).commit();
        ActivityController<ActivationActivity> controller = Robolectric.buildActivity(ActivationActivity.class).setup();
        ActivationActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.getNavigator().showSwitchKeyboard();
        shadowOf(Looper.getMainLooper()).idle();
        FeatureFragment step = (FeatureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // The button opens the system's picker (a system dialog the host does not record).
        step.requireView().findViewById(R.id.stepButton).performClick();
        assertEquals(OnboardingScreen.SWITCH_KEYBOARD, activity.getNavigator().currentScreen());

        // The user picks this keyboard; back on the step the flow moves on to the success screen.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, keyboard.getId());
        // Pausing and resuming stands in for the user coming back from the picker; the looper is
        // then idled so work posted by the resume runs before the screen is read.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OnboardingScreen.SUCCESS, activity.getNavigator().currentScreen());
    }
}
