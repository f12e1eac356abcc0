/*
 * Runs the config sync and then the adverts diff sync against the replacement servers, checks the
 * stored sync ref, gives each advert a currently active trigger, and loads adverts through the
 * SDK's loader to see the net result of the server's revisions. The base URL system property is
 * set before any BaseUrls is built. All sync and database work runs on one single-thread executor,
 * so it is serialized and off the main thread. The static c_2.c is replaced partway through and
 * put back in tearDown from the value captured when the test instance was created.
 */
package com.qualeren.sdk.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.analytics2.Analytics;

import com.bumptech.glide.c_2;
import com.qualeren.sdk.Advert;
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ChangeSubject;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.DateFormats;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.internal.repository.adverts.AdvertLoader;
import com.qualeren.sdk.internal.repository.adverts.AdvertsViewModel;
import com.qualeren.sdk.sync.di.SyncComponentImpl;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import config.MochaSdkEnvironment;
import core.CoreComponent;
import framework.FrameworkComponent;
import io.reactivex.subjects.PublishSubject;
import modules.DefaultModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ReplacementServers;

@RunWith(RobolectricTestRunner.class)
public class AdvertSyncHandlerTest {

    /**
     * One thread, so each submitted job finishes before the next one starts.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private ReplacementServers servers;

    /** The started SDK's framework component, which this test replaces and later tests use again. */
    private final FrameworkComponent started = c_2.c;

    @After
    public void tearDown() {
        // Puts back the value captured at construction, so later tests in the same JVM do not see
        // this test's component.
        c_2.c = started;
        System.clearProperty(BaseUrls.SETTING);
        // shutdown lets submitted work finish but accepts no new tasks.
        background.shutdown();
        servers.close();
    }

    @Test
    public void advertsAreSyncedByDiffAndLoadedForTheirActiveTriggers() throws Exception {
        servers = ReplacementServers.start(0);
        // System properties are global to the JVM, which is why tearDown clears this one again.
        System.setProperty(BaseUrls.SETTING, servers.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        // Added before the reflective factory, so Moshi tries this adapter first for the types it
        // handles.
        Moshi moshi = new Moshi.Builder().add(new LocalDateTimeJsonAdapter()).add(new KotlinJsonAdapterFactory()).build();
        ClientPreferences preferences = new ClientPreferences(moshi, context.getSharedPreferences("mocha_preferences_unencrypted", 0));
        LocaleDetector locale = new LocaleDetector(context, preferences);
        ConfigRepository config = new ConfigRepository(preferences, "campaign-a", locale);
        String path = new File(context.getNoBackupFilesDir(), "mocha.db").getPath();
        DatabaseHolder database = new DatabaseHolder(new DatabaseBuilder(context, preferences, new SqlDatabaseHelper(),
                new SqlStatementProvider(), new Stemmer(context), path, null));
        // Shares this test's Moshi, database, config, locale and preferences, so its sync results
        // land where the later checks read.
        SyncComponentImpl sync = new SyncComponentImpl(new DefaultModule(), context, moshi, database, config, locale, preferences,
                new BaseUrls(), new WorkManagerProvider(context), new ChangeSubject(), "test-agent", PublishSubject.create(),
                MochaSdkEnvironment.CONTROL, new MutableLiveData<>());
        SyncFactory tasks = sync.syncFactory.get();

        // The client config names the start ref; the adverts diff then runs from it to the newest ref.
        SyncResult synced = background.submit(() -> {
            // Both tasks run in one submitted job, so CONFIG has finished before ADVERTS starts;
            // only the adverts result is asserted.
            tasks.create(PreferenceKey.CONFIG, true, () -> false).getCallback();
            return tasks.create(PreferenceKey.ADVERTS, true, () -> false).getCallback();
        }).get();
        assertTrue(synced instanceof CampaignSuccessState);
        // After the diff, the ref stored under the adverts-sync key is the newest one the servers
        // offer, r2.
        assertEquals("r2", preferences.getSyncPreference("adverts-sync").ref);

        // Each synced advert gets a trigger active now, with no conditions.
        String start = DateFormats.dateFormatter.format(org.threeten.bp.LocalDateTime.now().minusDays(1));
        String end = DateFormats.dateFormatter.format(org.threeten.bp.LocalDateTime.now().plusDays(1));
        background.submit(() -> {
            // ad-2 gets a trigger as well, so its absence from the loaded list must come from the
            // sync and not from a missing trigger.
            for (String advert : new String[] {"ad-1", "ad-2", "ad-3"}) {
                // The bound arguments fill uid, advert id and the window, and rate_limit_minutes
                // is the literal 0; for ad-1 the row is trigger-ad-1, ad-1, start, end, 0.
                database.getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                        "INSERT INTO triggers (uid, advert_id, start_time, end_time, rate_limit_minutes) VALUES (?, ?, ?, ?, 0)",
                        new Object[] {"trigger-" + advert, advert, start, end});
            }
        }).get();

        CoreComponent core = new CoreComponent() {
            @Override public Context getContext() { return context; }
            @Override public Provider<?> getAdClickedListenerProvider() { return () -> null; }
            @Override public Analytics tracker() { return null; }
            @Override public Object privacySettings() { return null; }
        };
        // Assigned only after the syncs and the trigger inserts; tearDown restores the value
        // captured in the field.
        c_2.c = new FrameworkComponent(new androidx.fragment.app.b1_2(0, 0, 0), core, preferences, moshi,
                "campaign-a", MochaSdkEnvironment.CONTROL, new BaseUrls(), database, new MutableLiveData<>());
        AdvertsViewModel adverts = new AdvertsViewModel();
        // Loaded on the background executor, like every other database access in this test.
        List<Advert> loaded = background.submit(() -> new AdvertLoader(adverts).load()).get();

        // The net change of both revisions: ad-2 was deleted again, ad-1 and ad-3 remain.
        List<String> uids = new ArrayList<>();
        for (Advert advert : loaded) {
            // Worked case: uid ad-1 with title Running shoes becomes "ad-1:Running shoes".
            uids.add(advert.getUid() + ":" + advert.getTitle());
        }
        // A null comparator sorts by natural String order, so the check does not depend on the
        // loader's order.
        uids.sort(null);
        assertEquals(List.of("ad-1:Running shoes", "ad-3:Phone case"), uids);
    }
}
