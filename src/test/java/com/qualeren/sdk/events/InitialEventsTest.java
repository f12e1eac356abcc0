package com.qualeren.sdk.events;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calsara.keyboard.CalsaraApplication;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.events.di.EventsComponent;
import com.qualeren.sdk.events.internal.data.EventRecord;
import com.qualeren.sdk.events.internal.data.EventStatus;
import com.qualeren.sdk.events.internal.data.EventsDatabaseProvider;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.AndroidHost;
import stubs.server.EventsServer;

/** The SDK's install and first-run events, from the app's start with its work running as on a device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class InitialEventsTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    @Test
    public void installAndFirstRunAreStoredAndSentOnceTheSyncedConfigAllowsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app started before any config was synced: the default config allows no event.
        AndroidHost.networkUp(app);
        AndroidHost.runWork(app);
        AndroidHost.settle(app, Duration.ofSeconds(20));

        // The next launch's start step (MochaSdk.start runs it once a process), now on the synced config.
        MochaEventsSdk events = ((EventsComponent) com.bumptech.glide.c_2.h).eventsSdkProvider.get();
        events.trackInitialEvents$keyboard_sdk_release();
        EventsDatabaseProvider store = ((EventsComponent) com.bumptech.glide.c_2.h).proxyProvider.get();
        java.util.concurrent.ExecutorService background = Executors.newSingleThreadExecutor();
        Set<String> stored = new HashSet<>();
        for (int i = 0; i < 100 && !(stored.contains("sdk.install") && stored.contains("sdk.first-run")); i++) {
            Thread.sleep(50);
            stored.clear();
            for (EventRecord record : background.submit(
                    () -> store.getDatabase().eventsDao().findByStatus(EventStatus.PENDING)).get()) {
                stored.add(record.name);
            }
        }
        background.shutdown();
        assertTrue(stored.toString(), stored.contains("sdk.install") && stored.contains("sdk.first-run"));

        // The event worker's run uploads them, one batch each.
        events.startEventTracking$keyboard_sdk_release();
        AndroidHost.settle(app, Duration.ofSeconds(20));
        Set<String> sent = new HashSet<>();
        for (EventsServer.TrackedBatch batch : SdkTestStart.servers().events().batches()) {
            sent.add(batch.fields.get("event"));
        }
        assertTrue(sent.toString(), sent.contains("sdk.install") && sent.contains("sdk.first-run"));
    }
}
