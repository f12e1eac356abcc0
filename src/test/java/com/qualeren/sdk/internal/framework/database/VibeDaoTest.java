/*
 * Checks that a stored vibe is found by its type and category and maps back to a Vibe with its
 * creatives. The database holder is built from the app context, preferences, SQL helpers, a
 * stemmer and a file path in the no-backup directory. All DAO work runs inside one runBlocking on
 * the IO dispatcher. A second vibe, of another type and with no category, is inserted as a
 * non-match.
 */
package com.qualeren.sdk.internal.framework.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VibeDaoTest {

    @Test
    public void storedVibeIsFoundByTypeAndCategory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Moshi moshi = new Moshi.Builder().add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build();
        ClientPreferences preferences = new ClientPreferences(moshi, context.getSharedPreferences("test", 0));
        String path = new File(context.getNoBackupFilesDir(), "mocha.db").getPath();
        DatabaseHolder holder = new DatabaseHolder(new DatabaseBuilder(context, preferences, new SqlDatabaseHelper(),
                new SqlStatementProvider(), new Stemmer(context), path, null));

        List<VibeEntity> found = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> {
            VibeDao dao = holder.get().vibeDao();
            // insertAndReturnId gives the row id that the category row then points at, narrowed to
            // int for the category entity.
            long rowid = dao.insertVibes.insertAndReturnId(new VibeEntity(0, "v1", "GIF", 100L, "Cat", "cat.png", 3, true,
                    "[{\"url\":\"https://cdn.example/cat.gif\",\"type\":\"featured_image\",\"width\":10,\"height\":20}]", "cat"));
            dao.insertCategories.insert(new VibeCategoryEntity("cats!", (int) rowid));
            // The dog sticker has nulls for its optional fields and no category, so findVibes for
            // GIF and cats! must leave it out.
            dao.insertVibes.insert(new VibeEntity(0, "v2", "STICKER", 200L, "Dog", null, 1, null, null, null));
            // findVibes is a suspend DAO method, so it is handed runBlocking's continuation as a
            // raw Continuation.
            return dao.findVibes("GIF", "cats!", (kotlin.coroutines.Continuation) continuation);
        });

        assertEquals(1, found.size());
        // toVibe needs the Moshi instance to parse the creatives JSON stored in the row, and the
        // first creative's URL comes from that JSON.
        Vibe vibe = found.get(0).toVibe(moshi);
        assertEquals("v1", vibe.id);
        assertEquals(Vibe.Type.GIF, vibe.type);
        assertEquals("https://cdn.example/cat.gif", vibe.creatives.get(0).url);
    }
}
