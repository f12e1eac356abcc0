package com.qualeren.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.analytics2.Analytics;
import app.keyboard.session.AnalyticsEventSink;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.sync.SyncFactory;
import com.qualeren.sdk.sync.SyncResult;
import com.qualeren.sdk.sync.di.SyncComponentImpl;

import config.MochaSdkEnvironment;
import core.CoreComponent;
import core.CoreComponentHolder;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import org.robolectric.RuntimeEnvironment;

import stubs.server.ReplacementServers;

/**
 * Starts the SDK once per JVM (Robolectric keeps its statics across test classes) on replacement
 * servers that stay up for the whole run, and remembers what that first start returned.
 */
public final class SdkTestStart {

    private static ReplacementServers servers;
    private static Integer firstResult;
    private static Context context;
    private static final MochaSdkConfig CONFIG = new MochaSdkConfig("campaign-a", MochaSdkEnvironment.CONTROL);

    private SdkTestStart() {
    }

    /** Starts the SDK if no test did yet (on the main thread) and returns the first start's result. */
    public static synchronized int start() throws IOException {
        if (servers == null) {
            servers = ReplacementServers.start(0);
        }
        // Other tests clear the setting; the SDK's clients read it when they are first built.
        System.setProperty(BaseUrls.SETTING, servers.baseUrl());
        if (firstResult == null) {
            context = RuntimeEnvironment.getApplication();
            // The host's WorkManager, which the SDK's workers are scheduled on.
            try {
                WorkManager.getInstance(context);
            } catch (IllegalStateException notYet) {
                WorkManager.initialize(context, new Configuration.Builder().build());
            }
            // What the app hands the SDK before starting it (Startup.initApp sets its own).
            Analytics analytics = new AnalyticsEventSink(Collections.emptyList(), new Handler(Looper.getMainLooper()));
            Context app = context;
            CoreComponentHolder.setComponent(new CoreComponent() {
                @Override public Context getContext() { return app; }
                @Override public Provider<?> getAdClickedListenerProvider() { return () -> new ads2.ListenerSet(); }
                @Override public Analytics tracker() { return analytics; }
                @Override public Object privacySettings() { return null; }
            });
            // Tests before this one in the same JVM may have set up threetenbp's zone rules already,
            // which in the app nothing does before the SDK starts.
            tzdb.TzdbInit.INSTANCE.getStarted().set(zone.ZoneRulesSetup.INSTANCE.getInitialized().get());
            firstResult = MochaSdk.start(context, CONFIG);
        }
        return firstResult;
    }

    /** Starts the replacement servers if none run yet and points the app's clients at them (no SDK start). */
    public static synchronized void pointAtServers() throws IOException {
        if (servers == null) {
            servers = ReplacementServers.start(0);
        }
        System.setProperty(BaseUrls.SETTING, servers.baseUrl());
    }

    /** Starts the SDK once more, with the same config, and returns what start answers now. */
    public static int startAgain() {
        return MochaSdk.start(RuntimeEnvironment.getApplication(), CONFIG);
    }

    /**
     * Runs the SDK's own sync of its config, then of the content (as its sync workers do, off the main
     * thread), filling its tables from the sync replacement; returns the content sync's result.
     */
    public static SyncResult sync(PreferenceKey content) throws Exception {
        SyncFactory tasks = ((SyncComponentImpl) com.bumptech.glide.c_2.p).syncFactory.get();
        ExecutorService background = Executors.newSingleThreadExecutor();
        try {
            background.submit(() -> tasks.create(PreferenceKey.CONFIG, true, () -> false).getCallback()).get();
            return background.submit(() -> tasks.create(content, true, () -> false).getCallback()).get();
        } finally {
            background.shutdown();
        }
    }

    /** The servers the SDK was started on (up until the JVM ends). */
    public static ReplacementServers servers() {
        return servers;
    }
}
