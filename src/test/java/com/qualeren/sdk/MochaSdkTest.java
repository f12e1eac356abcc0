package com.qualeren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.qualeren.sdk.internal.framework.api.BaseUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// A sandbox of its own (its own copy of the app's classes): no earlier test in the JVM has started this SDK.
@Config(instrumentedPackages = "variant")
public class MochaSdkTest {

    @After
    public void tearDown() {
        System.clearProperty(BaseUrls.SETTING);
    }

    @Test
    public void startsOnceAndThenAnswersAlreadyStarted() throws Exception {
        assertEquals(MochaSdk.SDK_STARTED, SdkTestStart.start());
        assertEquals(MochaSdk.SDK_ALREADY_INITIALIZED, SdkTestStart.startAgain());
        // The search widget's component is built and serves its impressions listener.
        assertNotNull(SdkLookup.Companion.getSearchWidgetLookup().invoke());
    }
}
