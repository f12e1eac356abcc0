package com.qualeren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.qualeren.sdk.internal.framework.api.BaseUrls;

import android.os.Handler;
import android.os.Looper;

import app.analytics2.Analytics;
import app.keyboard.session.AnalyticsEventSink;

import java.util.Collections;

import config.MochaSdkEnvironment;
import core.CoreComponent;
import core.CoreComponentHolder;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubs.server.ReplacementServers;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MochaSdkTest {

    private ReplacementServers servers;

    @Before
    public void setUp() throws Exception {
        servers = ReplacementServers.start(0);
        System.setProperty(BaseUrls.SETTING, servers.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(BaseUrls.SETTING);
        servers.close();
    }

    @Test
    public void startsOnceAndThenAnswersAlreadyStarted() {
        Context context = RuntimeEnvironment.getApplication();
        MochaSdkConfig config = new MochaSdkConfig("campaign-a", MochaSdkEnvironment.CONTROL);
        // The host's WorkManager, which the SDK's workers are scheduled on.
        try {
            WorkManager.getInstance(context);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        // What the app hands the SDK before starting it (Startup.initApp sets its own).
        Analytics analytics = new AnalyticsEventSink(Collections.emptyList(), new Handler(Looper.getMainLooper()));
        CoreComponentHolder.setComponent(new CoreComponent() {
            @Override public Context getContext() { return context; }
            @Override public Provider<?> getAdClickedListenerProvider() { return () -> null; }
            @Override public Analytics tracker() { return analytics; }
            @Override public Object privacySettings() { return null; }
        });

        // Tests before this one in the same JVM may have set up threetenbp's zone rules already,
        // which in the app nothing does before the SDK starts.
        tzdb.TzdbInit.INSTANCE.getStarted().set(zone.ZoneRulesSetup.INSTANCE.getInitialized().get());
        assertEquals(MochaSdk.SDK_STARTED, MochaSdk.start(context, config));
        assertEquals(MochaSdk.SDK_ALREADY_INITIALIZED, MochaSdk.start(context, config));
        // The search widget's component is built and serves its impressions listener.
        assertNotNull(SdkLookup.Companion.getSearchWidgetLookup().invoke());
    }
}
