/*
 * Drives EntryActivity's routing in the full CalsaraApplication with the SDK clients pointed at
 * the replacement servers: a pushed URL opens the browser, a keyboard not yet enabled goes to the
 * activation flow, an enabled one to the main app, and a debug build with an unknown stored
 * variant goes to the variant picker. Every route ends with EntryActivity finishing. The debug
 * cases swap in a Resources shadow, and the last test follows a pick back through EntryActivity to
 * the activation flow.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.di2.ComponentHolder;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.sdk.SdkTestStart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import prefs.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class EntryActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Run once before the class's tests so every test's SDK traffic reaches the replacement
        // servers.
        SdkTestStart.pointAtServers();
    }

    @Test
    public void opensAPushedUrlInTheBrowserAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, EntryActivity.class)
                .putExtra("open-url-in-browser", "https://example.org/news");

        // create() alone suffices: the route is taken during onCreate.
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class, intent).create().get();

        // The browser intent is recorded on the activity's shadow, unlike the activation flow's
        // start on the application.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.org/news"), started.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routesToTheActivationFlowWhileTheKeyboardIsNotEnabled() {
        Application app = RuntimeEnvironment.getApplication();

        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).create().get();

        // The launcher starts the flow from the application context.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routesToTheMainAppOnceTheKeyboardIsActivated() {
        Application app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Listing CalsaraIME among the enabled input methods is what marks the keyboard as
        // activated here.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Calsara", null)));

        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainAppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = DebugBuildResources.class)
    public void routesADebugBuildWithAnUnknownStoredVariantToThePickerWithItsRows() {
        Application app = RuntimeEnvironment.getApplication();
        // beta is not among the variants the picker lists.
        PrefsUtils.getPrefs(app, "InstallVariant").edit().putString("install_variant", "beta").commit();

        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebugConfigActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The picker is built from the intent EntryActivity started; rows 0 and 1 are the ads
        // header and values, so the variant rows start at index 2.
        List<String> rows = texts(rows(Robolectric.buildActivity(DebugConfigActivity.class, started).setup().get()));
        assertEquals(Arrays.asList("TestVariant", "control (default)"), rows.subList(2, rows.size()));
    }

    @Test
    @Config(shadows = DebugBuildResources.class)
    public void aVariantPickedInADebugBuildIsStoredAndLeadsOnToTheActivationFlow() {
        Application app = RuntimeEnvironment.getApplication();
        // The process as a debug build starts it: CalsaraApplication returned before initApp, so no graph is set.
        ComponentHolder.component = null;
        // No variant is stored in this test, and EntryActivity's next started intent is taken as
        // the picker's.
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).create().get();
        DebugConfigActivity picker = Robolectric.buildActivity(DebugConfigActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();

        ViewGroup rows = rows(picker);
        // The row is found by its text, so the click lands on the control variant wherever it
        // sits.
        rows.getChildAt(texts(rows).indexOf("control (default)")).performClick();

        assertEquals("control", PrefsUtils.getPrefs(app, "InstallVariant").getString("install_variant", null));
        // The picker's next intent re-enters EntryActivity, which this time starts the activation
        // flow from the application context.
        Intent again = shadowOf(picker).getNextStartedActivity();
        EntryActivity routed = Robolectric.buildActivity(EntryActivity.class, again).create().get();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(routed.isFinishing());
        // No assert follows: the test fails only if setting the activation activity up throws.
        Robolectric.buildActivity(ActivationActivity.class, started).setup();
    }

    /** The picker's rows (in its scroll view). */
    private static ViewGroup rows(DebugConfigActivity picker) {
        ViewGroup content = picker.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /**
     * Every row must be a TextView; any other child fails the cast.
     */
    private static List<String> texts(ViewGroup rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The resources of a debug build: mocha_platform_debug is true there. */
    @Implements(Resources.class)
    public static class DebugBuildResources extends ShadowResources {
        /**
         * The Resources instance this shadow stands for, injected by Robolectric.
         */
        @RealObject
        private Resources resources;

        @Implementation
        protected boolean getBoolean(int id) {
            // True for the debug flag alone; every other id goes to the real Resources method.
            return id == R.bool.mocha_platform_debug
                    || reflector(ResourcesReflector.class, resources).getBoolean(id);
        }

        @ForType(Resources.class)
        interface ResourcesReflector {
            @Direct
            boolean getBoolean(int id);
        }
    }
}
