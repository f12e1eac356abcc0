/*
 * Runs the sync workers end to end against the replacement servers. One test calls the refresh
 * worker directly twice, to see the client config fetched and then kept. The other schedules
 * syncing through WorkManager and waits for the diff-sync work to finish before it reads the
 * suggestions tables. setUp builds preferences, config, database and the sync component fresh for
 * each test, points BaseUrls at the servers through a system property, and swaps the static c_2.p
 * for the component. tearDown undoes each of these and puts c_2.p back. The single background
 * executor runs the workers, the database reads and, in the second test, WorkManager's own work.
 */
package com.qualeren.sdk.sync;

import com.bumptech.glide.c_2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ChangeSubject;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.sync.di.SyncComponentImpl;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import config.MochaSdkEnvironment;
import io.reactivex.subjects.PublishSubject;
import modules.DefaultModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.ReplacementServers;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private ReplacementServers servers;
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private ClientPreferences preferences;
    private ConfigRepository config;
    private DatabaseHolder database;
    private SyncComponentImpl component;
    private Object started;

    @Before
    public void setUp() throws Exception {
        servers = ReplacementServers.start(0);
        System.setProperty(BaseUrls.SETTING, servers.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Moshi moshi = new Moshi.Builder().add(new com.qualeren.sdk.internal.LocalDateTimeJsonAdapter()).add(new KotlinJsonAdapterFactory()).build();
        preferences = new ClientPreferences(moshi, context.getSharedPreferences("mocha_preferences_unencrypted", 0));
        LocaleDetector locale = new LocaleDetector(context, preferences);
        config = new ConfigRepository(preferences, "campaign-a", locale);
        String path = new File(context.getNoBackupFilesDir(), "mocha.db").getPath();
        database = new DatabaseHolder(new DatabaseBuilder(context, preferences, new SqlDatabaseHelper(),
                new SqlStatementProvider(), new Stemmer(context), path, null));
        component = new SyncComponentImpl(new DefaultModule(), context, moshi, database, config, locale, preferences,
                new BaseUrls(), new WorkManagerProvider(context), new ChangeSubject(), "test-agent", PublishSubject.create(),
                MochaSdkEnvironment.CONTROL, new MutableLiveData<>());
        started = c_2.p; // the started SDK's, which later tests use again
        c_2.p = component; // as MochaSdk.start keeps it
    }

    @After
    public void tearDown() {
        System.clearProperty(BaseUrls.SETTING);
        // Clears the delegate installed in suggestionsTableIsSyncedIntoMochaDb, so later calls to
        // WorkManager.getInstance do not reach this test's executor, which is shut down next.
        WorkManagerImpl.setDelegate(null);
        background.shutdown();
        servers.close();
        c_2.p = started;
    }

    /** Runs a sync worker as WorkManager would, off the main thread. */
    private ListenableWorker.Result run(Worker worker) throws Exception {
        // doWork is called directly rather than through WorkManager, so constraints and retries
        // play no part; get rethrows any failure wrapped in ExecutionException.
        return background.submit(worker::doWork).get();
    }

    private WorkerParameters parameters(Data input) {
        // A random id and the given input, no tags, default runtime extras, a run attempt count of
        // 0 and background as the executor; the other arguments are null.
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                0, background, null, null, null, null);
    }

    /** Whether the content syncs the refresher started have all finished. */
    private static boolean contentSynced(Context context) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosByTag("MochaSdk-DiffSync").get();
        // False while no work carries the tag yet, so the wait continues until the refresher has
        // enqueued the content syncs. It is true only once every tagged item is finished, and
        // finished includes failed and cancelled as well as succeeded.
        return !infos.isEmpty() && infos.stream().allMatch(info -> info.getState().isFinished());
    }

    private <T> T read(Callable<T> query) throws Exception {
        return background.submit(query).get();
    }

    @Test
    public void clientConfigIsRefreshedFromTheSyncServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Data.EMPTY: the worker gets no input.
        ListenableWorker.Result result = run(new SyncRefreshWorker(context, parameters(Data.EMPTY)));

        // Result equality compares the output data, so this checks that the first run reports
        // initial-sync as true.
        assertEquals(ListenableWorker.Result.success(new Data.Builder().putBoolean("initial-sync", true).build()), result);
        // The ref generation-1 is written both into the held client config and under the
        // client_config-sync key, and the config's base URL is the servers' sync/api/ path.
        assertEquals("generation-1", config.requireClientConfig().syncConfig.currentRef);
        assertEquals(servers.url("sync/api/"), config.requireClientConfig().baseUrl);
        assertEquals("generation-1", preferences.getSyncPreference("client_config-sync").ref);
        // Unchanged on the server: the config held is kept (the server answers 304 to its ETag).
        assertEquals(ListenableWorker.Result.success(new Data.Builder().putBoolean("initial-sync", false).build()),
                run(new SyncRefreshWorker(context, parameters(Data.EMPTY))));
        assertEquals("generation-1", config.requireClientConfig().syncConfig.currentRef);
    }

    @Test
    public void suggestionsTableIsSyncedIntoMochaDb() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An online device: the sync workers wait for a validated network.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Set for the active network, so a check of its capabilities sees both internet and
        // validated.
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // This process's own WorkManager (whatever another test set up before), running work off
        // the main thread.
        Configuration configuration = new Configuration.Builder().setExecutor(background)
                .setDefaultProcessName(android.app.Application.getProcessName()).build();
        // Work then runs on the background executor, and contentSynced queries this same instance
        // through getInstance.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));

        // As MochaSdk.start resumes the sync: the refresher runs, and once it has succeeded the
        // sync manager's observer starts the content syncs.
        component.syncManagerProvider.get().getScheduler().schedule(true);

        // A 20-second limit. Each round idles the main looper, so main-thread callbacks such as
        // the observer that starts the content syncs get to run. If the deadline passes, nothing
        // fails here; the row assertions below decide.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!contentSynced(context) && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The net change of both revisions: s-3 deleted again, s-1 rewritten, s-4 added.
        List<String> rows = read(() -> {
            // The join gives one row per keyword; worked case: s-2 has two keywords, so it appears
            // twice.
            Database db = database.getDatabase();
            List<String> found = new ArrayList<>();
            try (Cursor cursor = db.query("SELECT s.uid, s.priority, k.keyword FROM suggestions s "
                    + "JOIN suggestions_keywords k ON k.suggestion_id = s.id ORDER BY s.uid, k.keyword", null)) {
                while (cursor.moveToNext()) {
                    // Worked case: uid s-1, priority 10 and keyword forecast become
                    // "s-1:10:forecast".
                    found.add(cursor.getString(0) + ":" + cursor.getInt(1) + ":" + cursor.getString(2));
                }
            }
            return found;
        });
        assertEquals(List.of("s-1:10:forecast", "s-1:10:weather", "s-2:8:pizza", "s-2:8:pizza near me", "s-4:6:recipes"), rows);
        // The suggestions ref ends at r2, the newest ref the replacement servers offer.
        assertEquals("r2", preferences.getSyncPreference("suggestions-sync").ref);
    }
}
