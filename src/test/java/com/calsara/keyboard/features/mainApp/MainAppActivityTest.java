/*
 * Starts the main app activity under Robolectric and drives it as a user would, through the
 * privacy settings menu item and the bottom navigation. servers() points the SDK at its servers
 * once for the class. open() makes the input method manager list this app's keyboard as enabled,
 * builds and sets up the activity, and drains the main looper. Each test then acts, drains the
 * looper again and only then asserts, so posted work has run. top() reads the shown screen as the
 * last fragment in the manager, leaving out Glide's headless fragment.
 */
package com.calsara.keyboard.features.mainApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.home.HomeFragment;
import app.stickers.StickerPackFragment;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.features.mainApp.core.ScreenType;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.ump.ConsentState;
import com.qualeren.sdk.ump.di.UmpComponentImpl;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class MainAppActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    private static MainAppActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // An InputMethodInfo naming this package and CalsaraIME, so the activity starts with the
        // app's keyboard among the enabled ones.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Calsara", null)));

        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        // Runs what setup posted to the main thread, so the first fragment is in place before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void privacySettingsShowsTheConsentFormAndItsAnswerIsTheConsentState() {
        MainAppActivity activity = open();
        // The consent state is fetched once; the same object's values are read after each answer.
        ConsentState consent = ((UmpComponentImpl) MochaSdk.Adverts().getUmpInteractor()).consentStatusProvider.getConsentState();

        // The answers in the order given: no consent, then consent (which leaves the state as other tests expect it).
        for (boolean consents : new boolean[] {false, true}) {
            // clickMenuItem returns true only when the activity handled the item, which here means
            // the form was asked for.
            assertTrue(shadowOf(activity).clickMenuItem(R.id.privacy_settings));
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(form.isShowing());
            // Positive stands for consenting and negative for refusing.
            form.getButton(consents ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(form.isShowing());
            // With false then true as the answers, the can-show-ads value reads false after the
            // first round and true after the second.
            assertEquals(consents, consent.getCanShowAds().getValue());
            // The form counts as shown after either answer, refusal included.
            assertTrue(consent.isFormShown().getValue());
        }
    }

    @Test
    public void opensOnHomeAndSwitchesTabsFromTheBottomNavigation() {
        MainAppActivity activity = open();

        assertFalse(activity.isFinishing());
        assertEquals(HomeFragment.class, top(activity).getClass());

        // Selects the tab by the ScreenType's ordinal, so this relies on the menu item ids
        // matching the enum's order.
        activity.bottomNavigationView.setSelectedItemId(ScreenType.Stickers.ordinal());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(StickerPackFragment.class, top(activity).getClass());
    }

    private static Fragment top(MainAppActivity activity) {
        List<Fragment> fragments = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        // Glide keeps a headless fragment of its own beside the screens
        fragments.removeIf(f -> f instanceof com.bumptech.glide.manager.SupportRequestManagerFragment);
        // Takes the last remaining fragment as the one on top; if the list is empty after
        // filtering, this throws.
        return fragments.get(fragments.size() - 1);
    }
}
