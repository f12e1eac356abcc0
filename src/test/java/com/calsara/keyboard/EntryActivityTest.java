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
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.sdk.SdkTestStart;

import java.util.Collections;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class EntryActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    @Test
    public void opensAPushedUrlInTheBrowserAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, EntryActivity.class)
                .putExtra("open-url-in-browser", "https://example.org/news");

        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class, intent).create().get();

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
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Calsara", null)));

        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainAppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = DebugBuildResources.class)
    public void routesADebugBuildWithNoKnownVariantToTheDebugPicker() {
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebugConfigActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The resources of a debug build: mocha_platform_debug is true there. */
    @Implements(Resources.class)
    public static class DebugBuildResources extends ShadowResources {
        @RealObject
        private Resources resources;

        @Implementation
        protected boolean getBoolean(int id) {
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
