/*
 * Checks how SearchQueryAdapter.analyze splits a query. Stop words from StopwordsLoader stay among
 * the terms but drop out of the keywords. Words listed in the filter_words table are removed from
 * both and reported through hasFilteredWords. The database lives under the no-backup files
 * directory, and the whole analysis runs on a single background executor.
 */
package com.qualeren.sdk.internal.repository.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.StopwordsLoader;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchQueryAdapterTest {

    @Test
    public void searchTextLeavesOutStopWordsAndFilterWords() throws Exception {
        // The SDK database refuses the main thread.
        ExecutorService background = Executors.newSingleThreadExecutor();
        // get() waits for the task and rethrows any failure wrapped in an ExecutionException, so
        // errors inside analyze fail the test.
        SearchQueryResult result = background.submit(this::analyze).get();
        background.shutdown();

        // Worked case: "The red Shoes, darn" is lowercased and the comma dropped, giving the, red,
        // shoes and darn. Darn is a filter word, so it is removed and the flag set, and "the" is
        // left out of the keywords only.
        assertEquals(new HashSet<>(Arrays.asList("the", "red", "shoes")), result.terms);
        assertEquals(new HashSet<>(Arrays.asList("red", "shoes")), result.keywords);
        assertTrue(result.hasFilteredWords);
    }

    private SearchQueryResult analyze() {
        Context context = RuntimeEnvironment.getApplication();
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        ClientPreferences preferences = new ClientPreferences(moshi, context.getSharedPreferences("mocha_preferences_unencrypted", 0));
        // An absolute path is passed here, whereas the other tests hand DatabaseBuilder a bare
        // file name.
        String path = new File(context.getNoBackupFilesDir(), "mocha.db").getPath();
        DatabaseHolder database = new DatabaseHolder(new DatabaseBuilder(context, preferences, new SqlDatabaseHelper(),
                new SqlStatementProvider(), new Stemmer(context), path, null));
        ContentValues row = new ContentValues();
        row.put("name", "darn");
        // CONFLICT_REPLACE replaces any conflicting row instead of failing, so the insert succeeds
        // even when the row already exists.
        database.database().getOpenHelper().getWritableDatabase().insert("filter_words", SQLiteDatabase.CONFLICT_REPLACE, row);

        SearchQueryAdapter adapter = new SearchQueryAdapter(new SearchTermsAdapter(new StopwordsLoader(context), database));
        return adapter.analyze("The red Shoes, darn");
    }
}
