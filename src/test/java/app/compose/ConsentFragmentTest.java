/*
 * Drives the activation activity to its consent step in Robolectric, with the SDK pointed at its
 * test servers before any test, and checks the choices stored in the activation history's
 * preferences and the screen that follows. The activity is set up, the main looper runs three fake
 * seconds, and the navigator is told to show the data-collection step. The fragment in the
 * container is then used as a ConsentFragment, whose presenter and continue action stand in for
 * taps.
 */
package app.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import app.keyboard2.OnboardingScreen;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.sdk.SdkTestStart;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class ConsentFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    @Test
    public void continueStoresTheThreeChoicesAndMovesOn() {
        ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.getNavigator().showCollectData();
        shadowOf(Looper.getMainLooper()).idle();
        ConsentFragment consent = (ConsentFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Consent is not given before Continue, so the values read below come from this test's
        // actions.
        assertFalse(activity.getActivationHistory().hasGivenConsent());

        // "Allow all", then data collection switched off again, then Continue.
        new ConsentToggleAction(consent.presenter, 3).invoke();
        new ConsentToggleAction(consent.presenter, 1).invoke();
        new ConsentContinueAction(consent).invoke();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences stored = activity.getActivationHistory().getSharedPreferences();
        // Each default is the opposite of the expected value, so a key that Continue did not write
        // fails its assertion; data collection, for one, is read with default true and must be
        // false.
        assertTrue(stored.getBoolean("asked_about_data_collection", false));
        assertFalse(stored.getBoolean("user_accepted_data_collection", true));
        assertTrue(stored.getBoolean("user_accepted_third_party_data_sharing", false));
        // The keyboard is not enabled yet, so the add-keyboard step follows.
        assertEquals(OnboardingScreen.ADD_KEYBOARD, activity.getNavigator().currentScreen());
    }
}
