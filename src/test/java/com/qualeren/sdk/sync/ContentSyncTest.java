/*
 * Checks the content syncs that run after the client config sync. Each table campaign is synced
 * from the replacement servers and its rows are read back with SQL, and two repositories are
 * checked reading what the syncs stored. syncAndRead runs one campaign's task on the single
 * background executor, asserts success, and flattens each result row into a pipe-joined string.
 * startServersAndDatabase must run first, because it fills the fields that syncedConfig and the
 * tests use. syncedConfig runs the CONFIG task before any other campaign. The static c_2.c is
 * replaced where a repository is read and restored in tearDown.
 */
package com.qualeren.sdk.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.analytics2.Analytics;

import com.bumptech.glide.c_2;
import com.qualeren.sdk.KeyboardTheme;
import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemesRepository;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ChangeSubject;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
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
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ReplacementServers;

@RunWith(RobolectricTestRunner.class)
public class ContentSyncTest {

    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private ReplacementServers servers;
    private Context context;
    private Moshi moshi;
    private ClientPreferences preferences;
    private DatabaseHolder database;

    /** The started SDK's framework component, which this test replaces and later tests use again. */
    private final FrameworkComponent started = c_2.c;

    @After
    public void tearDown() {
        c_2.c = started;
        System.clearProperty(BaseUrls.SETTING);
        background.shutdown();
        servers.close();
    }

    /** Runs the campaign's diff sync from the start ref, as a sync worker does, and returns the rows it left. */
    private List<String> syncAndRead(SyncFactory tasks, DatabaseHolder database, PreferenceKey campaign, String query)
            throws Exception {
        return background.submit(() -> {
            // The task and the query run in the same background job, so the query sees exactly the
            // rows this run left.
            SyncResult result = tasks.create(campaign, true, () -> false).getCallback();
            // The message names the campaign and the result's string form, so a failure shows
            // which campaign failed.
            assertTrue(campaign + ": " + result, result instanceof CampaignSuccessState);
            List<String> rows = new ArrayList<>();
            // try-with-resources closes the cursor even if a read throws.
            try (android.database.Cursor cursor = database.getDatabase().query(query, null)) {
                while (cursor.moveToNext()) {
                    StringBuilder row = new StringBuilder();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Worked case: a row of banner-1 and 1 becomes "banner-1|1". getString
                        // returns a numeric column as text, and a SQL NULL comes back as Java
                        // null, which append writes as "null".
                        row.append(i == 0 ? "" : "|").append(cursor.getString(i));
                    }
                    rows.add(row.toString());
                }
            }
            return rows;
        }).get();
    }

    /** Starts the replacement servers and opens the SDK's database on the SDK's own preferences. */
    private void startServersAndDatabase() throws Exception {
        servers = ReplacementServers.start(0);
        System.setProperty(BaseUrls.SETTING, servers.baseUrl());
        context = RuntimeEnvironment.getApplication();
        moshi = new Moshi.Builder().add(new LocalDateTimeJsonAdapter()).add(new KotlinJsonAdapterFactory()).build();
        preferences = new ClientPreferences(moshi, context.getSharedPreferences("mocha_preferences_unencrypted", 0));
        String path = new File(context.getNoBackupFilesDir(), "mocha.db").getPath();
        database = new DatabaseHolder(new DatabaseBuilder(context, preferences, new SqlDatabaseHelper(),
                new SqlStatementProvider(), new Stemmer(context), path, null));
    }

    /** The sync component's task factory, after the client config was synced (which names the campaigns). */
    private SyncFactory syncedConfig() throws Exception {
        LocaleDetector locale = new LocaleDetector(context, preferences);
        // The campaign name campaign-a matches the one both tests give their framework components.
        ConfigRepository config = new ConfigRepository(preferences, "campaign-a", locale);
        SyncComponentImpl sync = new SyncComponentImpl(new DefaultModule(), context, moshi, database, config, locale, preferences,
                new BaseUrls(), new WorkManagerProvider(context), new ChangeSubject(), "test-agent", PublishSubject.create(),
                MochaSdkEnvironment.CONTROL, new MutableLiveData<>());
        SyncFactory tasks = sync.syncFactory.get();
        // Blocks until the config sync ends; its result is not checked here, unlike the campaigns
        // in syncAndRead.
        background.submit(() -> tasks.create(PreferenceKey.CONFIG, true, () -> false).getCallback()).get();
        return tasks;
    }

    @Test
    public void contentTablesAreSyncedByDiff() throws Exception {
        startServersAndDatabase();
        SyncFactory tasks = syncedConfig();

        // instr(...) > 0 yields 1 when the stored data text contains that exact name pair, so
        // "banner-1|1" means one banner whose data includes it.
        assertEquals(List.of("banner-1|1"), syncAndRead(tasks, database, PreferenceKey.BANNERS,
                "SELECT uid, instr(data, '\"name\":\"Spring themes\"') > 0 FROM banners"));
        // Keywords are stored as comma-joined text next to the priority; ordering by uid fixes
        // coffee before shoes.
        assertEquals(List.of("brand-coffee|coffee,espresso|3", "brand-shoes|shoes,trainers,running|5"),
                syncAndRead(tasks, database, PreferenceKey.BRANDS_KEYWORDS,
                        "SELECT uid, keywords, priority FROM brands_keywords ORDER BY uid"));
        // p-1 rewritten by the second revision; its keywords found by product id, its words in the spelling table.
        assertEquals(List.of("p-1|Trail runner 2|5|running shoes", "p-1|Trail runner 2|5|trail", "p-2|Espresso cup|1|cup",
                        "p-2|Espresso cup|1|espresso"),
                syncAndRead(tasks, database, PreferenceKey.PRODUCTS, "SELECT p.uid, p.title, p.priority, k.keyword "
                        + "FROM products p JOIN products_keywords k ON k.product_id = p.id ORDER BY p.uid, k.keyword"));
        // This call runs the PRODUCTS task a second time before reading, and that run must succeed
        // too. The spelling table then holds espresso with rank 1.
        assertEquals(List.of("1"), syncAndRead(tasks, database, PreferenceKey.PRODUCTS,
                "SELECT rank FROM products_spellfix WHERE word = 'espresso'"));
        // The uid filter keeps only keyword rows that carry one, here pk-1 and pk-2; the join
        // shows each one linked to its product through the integer product_id.
        assertEquals(List.of("pk-1|running shoes|p-1", "pk-2|espresso|p-2"), syncAndRead(tasks, database,
                PreferenceKey.PRODUCTS_KEYWORDS, "SELECT k.uid, k.keyword, p.uid FROM products_keywords k "
                        + "JOIN products p ON p.id = k.product_id WHERE k.uid IS NOT NULL ORDER BY k.uid"));
        // Ordered by sort_order, not by id: aurora 1, midnight 2.
        assertEquals(List.of("aurora|1", "midnight|2"), syncAndRead(tasks, database, PreferenceKey.KEYBOARD_THEMES,
                "SELECT id, sort_order FROM keyboard_themes ORDER BY sort_order"));
        // The themes as the SDK's keyboard themes repository reads them from the synced table.
        CoreComponent core = new CoreComponent() {
            @Override public Context getContext() { return context; }
            @Override public Provider<?> getAdClickedListenerProvider() { return () -> null; }
            @Override public Analytics tracker() { return null; }
            @Override public Object privacySettings() { return null; }
        };
        c_2.c = new FrameworkComponent(new androidx.fragment.app.b1_2(0, 0, 0), core, preferences, moshi,
                "campaign-a", MochaSdkEnvironment.CONTROL, new BaseUrls(), database, new MutableLiveData<>());
        // Read on the background executor; getValue gives whatever the repository holds at that
        // moment.
        List<?> themes = background.submit(() -> (List<?>) new KeyboardThemesRepository().themes.getValue()).get();
        // Index 1 is expected to be Midnight, matching its sort_order of 2.
        KeyboardTheme midnight = (KeyboardTheme) themes.get(1);
        assertEquals(2, themes.size());
        assertEquals("Midnight", midnight.getName());
        // The theme URL is expected to be built on the replacement servers' base URL.
        assertEquals(servers.url("files/themes/midnight.zip"), midnight.getUrls().getTheme());

        // Each vibe filed under its category, by the rowid it was written with.
        assertEquals(List.of("cats|sticker-cats-1|STICKER|90", "cats|sticker-cats-2|STICKER|80", "cats|sticker-cats-3|STICKER|70",
                        "party|sticker-party-1|STICKER|60", "party|sticker-party-2|STICKER|50", "wallpapers|wallpaper-1|WALLPAPER|90",
                        "wallpapers|wallpaper-2|WALLPAPER|80"),
                syncAndRead(tasks, database, PreferenceKey.VIBES, "SELECT c.category, v.uid, v.type, v.mocha_rank FROM vibes v "
                        + "JOIN vibes_categories c ON c.rowid = v.rowid ORDER BY c.category, v.uid"));
    }

    @Test
    public void quickLinksAreSyncedWholeAndReadByTheRepository() throws Exception {
        startServersAndDatabase();
        CoreComponent core = new CoreComponent() {
            @Override public Context getContext() { return context; }
            @Override public Provider<?> getAdClickedListenerProvider() { return () -> null; }
            @Override public Analytics tracker() { return null; }
            @Override public Object privacySettings() { return null; }
        };
        c_2.c = new FrameworkComponent(new androidx.fragment.app.b1_2(0, 0, 0), core, preferences, moshi,
                "campaign-a", MochaSdkEnvironment.CONTROL, new BaseUrls(), database, new MutableLiveData<>());
        SyncFactory tasks = syncedConfig();
        // The repository subscribes to the quick-links subject on the main thread.
        QuickLinksRepository repository = new QuickLinksRepository();
        // Runs the main looper's pending tasks, so the subscription is in place before the sync
        // publishes.
        ShadowLooper.idleMainLooper();

        SyncResult result = background.submit(() -> tasks.create(PreferenceKey.QUICKLINKS, true, () -> false).getCallback()).get();
        assertTrue(result.toString(), result instanceof CampaignSuccessState);
        // The sync's publication makes the repository read the stored links back and post them.
        List<?> links = null;
        // Polls for at most 100 rounds of 50 ms, about five seconds, idling the main looper each
        // time so that posted values arrive. If nothing arrives, links stays null and the loop
        // below throws NullPointerException.
        for (int i = 0; i < 100 && links == null; i++) {
            ShadowLooper.idleMainLooper();
            links = (List<?>) repository.quickLinksLiveData.getValue();
            if (links == null) {
                Thread.sleep(50);
            }
        }
        List<String> read = new ArrayList<>();
        for (Object link : links) {
            QuickLink quickLink = (QuickLink) link;
            // uid is read as a field and the rest through getters; each thumbnail is expected on
            // the servers' URL with a size query of w_48,h_48.
            read.add(quickLink.uid + "|" + quickLink.getTitle() + "|" + quickLink.getThumbnail() + "|" + quickLink.getCategory());
        }
        // Sorted so the check does not depend on the order the repository posts.
        java.util.Collections.sort(read);
        assertEquals(List.of("ql-1|News|" + servers.url("files/images/news.png?size=w_48,h_48") + "|news",
                "ql-2|Weather|" + servers.url("files/images/banner.png?size=w_48,h_48") + "|weather",
                "ql-3|Shoes|" + servers.url("files/images/brand.png?size=w_48,h_48") + "|shopping"), read);
    }
}
