/*
 * Builds the database and the framework component by hand, then seeds three quick links and
 * analytics rows with click and impression counts. It checks that FetchQuickLinksWithImpressions
 * returns the links ordered by the click-to-impression ratio. QuickLinksRepository is constructed
 * with no arguments, so the framework component must be assigned to c_2.c before the repository is
 * created. The database work and the fetch run on a separate thread; the main thread joins it and
 * reads the result from an AtomicReference.
 */
package com.qualeren.sdk.internal.repository.quicklinks;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.analytics2.Analytics;

import com.bumptech.glide.c_2;
import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.QuickLinkEntity;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import config.MochaSdkEnvironment;
import core.CoreComponent;
import framework.FrameworkComponent;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickLinksRepositoryTest {

    @Test
    public void quickLinksComeBackRankedByClicksOverImpressions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        ClientPreferences preferences = new ClientPreferences(moshi, context.getSharedPreferences("sdk", Context.MODE_PRIVATE));
        DatabaseHolder database = new DatabaseHolder(new DatabaseBuilder(context, preferences, new SqlDatabaseHelper(),
                new SqlStatementProvider(), new Stemmer(context), "mocha.db", null));
        // Only getContext returns a real object; the provider, tracker and privacy settings are
        // empty.
        CoreComponent core = new CoreComponent() {
            @Override public Context getContext() { return context; }
            @Override public Provider<?> getAdClickedListenerProvider() { return () -> null; }
            @Override public Analytics tracker() { return null; }
            @Override public Object privacySettings() { return null; }
        };
        // This assignment must precede the repository's construction, since the repository takes
        // no constructor arguments.
        c_2.c = new FrameworkComponent(new androidx.fragment.app.b1_2(0, 0, 0), core, preferences, moshi,
                "campaign", MochaSdkEnvironment.CONTROL, new BaseUrls(), database, new MutableLiveData<>());
        QuickLinksRepository repository = new QuickLinksRepository();

        AtomicReference<Object> ranked = new AtomicReference<>();
        // mocha.db must not be read on the main thread.
        Thread worker = new Thread(() -> {
            Database db = database.database();
            // Three links are inserted; only the identifiers and titles matter for the ranking
            // asserted below.
            db.quickLinkDao().insertAll(Arrays.asList(
                    new QuickLinkEntity("mail", "Mail", "https://mail.example", null, 1.0, null, null),
                    new QuickLinkEntity("maps", "Maps", "https://maps.example", null, 1.0, null, null),
                    new QuickLinkEntity("news", "News", "https://news.example", null, 2.0, null, null)));
            // Mail gets no analytics row at all. The ratios are news 3/4 = 0.75 and maps 1/4 =
            // 0.25, with mail treated as 0, which gives News, Maps, Mail.
            String sql = "INSERT INTO analytics (uid, type, click_count, impression_count) VALUES (?, ?, ?, ?)";
            db.getOpenHelper().getWritableDatabase().execSQL(sql, new Object[]{"maps", "quicklink", 1, 4});
            db.getOpenHelper().getWritableDatabase().execSQL(sql, new Object[]{"news", "quicklink", 3, 4});
            // invokeSuspend is called directly, with Unit as the resume value and a null
            // completion, so the body runs synchronously on this thread; the cast to List below
            // relies on it finishing without suspending.
            ranked.set(new FetchQuickLinksWithImpressions(repository, null).invokeSuspend(Unit.INSTANCE));
        });
        // join waits for the inserts and the fetch, so ranked is filled before it is read.
        worker.start();
        worker.join();

        List<String> titles = new ArrayList<>();
        for (Object link : (List<?>) ranked.get()) {
            titles.add(((QuickLink) link).getTitle());
        }
        assertEquals(Arrays.asList("News", "Maps", "Mail"), titles);
    }
}
