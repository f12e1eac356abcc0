/*
 * Seeds the vibe and category tables of a file-backed SDK database and checks how VibesRepository
 * turns them into sticker packs. Rows are written on a single-thread executor and awaited before
 * any read. The repository's suspend calls then run through runBlocking via the call helper. The
 * four vibes span four categories, one of which holds only the wallpaper vibe, so it must stay out
 * of sticker queries. Each pack's timestamps and featured image are expected to come from the
 * vibes of its own category.
 */
package com.qualeren.sdk.vibes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.qualeren.sdk.Pack;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.VibeCategoryEntity;
import com.qualeren.sdk.internal.framework.database.VibeDao;
import com.qualeren.sdk.internal.framework.database.VibeEntity;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VibesRepositoryTest {

    /**
     * Creatives JSON for the first Cats vibe; the url of its featured_image entry is what the cats
     * pack reports as its featured image.
     */
    private static final String CREATIVES =
            "[{\"url\":\"https://cdn.example/cats/1.png\",\"type\":\"featured_image\",\"width\":24,\"height\":24}]";

    @Test
    public void stickerPacksComeFromTheVibesTablesOfTheSdkDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        ClientPreferences preferences = new ClientPreferences(moshi, context.getSharedPreferences("mocha_vibes_test", 0));
        DatabaseHolder holder = new DatabaseHolder(new DatabaseBuilder(context, preferences, new SqlDatabaseHelper(),
                new SqlStatementProvider(), new Stemmer(context), "mocha-vibes-test.db", null));
        // Database work runs off the test thread; get() waits for it and rethrows any failure, and
        // shutdownNow in finally stops the thread either way.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            io.submit(() -> {
                VibeDao dao = holder.getDatabase().vibeDao();
                dao.insertVibes.insert(new VibeEntity(1, "cat-1", "STICKER", 1000L, "Cats", null, 1, true, CREATIVES, null));
                dao.insertVibes.insert(new VibeEntity(2, "cat-2", "STICKER", 3000L, "Cats", null, 2, false, "[]", null));
                dao.insertVibes.insert(new VibeEntity(3, "party-1", "STICKER", 2000L, "Party", null, 1, false, "[]", null));
                dao.insertVibes.insert(new VibeEntity(4, "wall-1", "WALLPAPER", 500L, "Sky", null, 1, false, "[]", null));
                // Each number matches the first argument of a vibe above: cats! links vibes 1 and
                // 2, party#2 links vibe 3, and sky links only the wallpaper, vibe 4.
                dao.insertCategories.insert(new VibeCategoryEntity("cats!", 1));
                dao.insertCategories.insert(new VibeCategoryEntity("cats!", 2));
                dao.insertCategories.insert(new VibeCategoryEntity("party#2", 3));
                dao.insertCategories.insert(new VibeCategoryEntity("sky", 4));
                return null;
            }).get();
        } finally {
            io.shutdownNow();
        }
        VibesRepository vibes = new VibesRepository(holder, moshi, Dispatchers.getIO());

        List<Pack> packs = call(c -> vibes.fetchVibes(Vibe.Type.STICKER, c));
        // Only sticker categories yield packs, so sky drops out and two remain, with cats ahead of
        // party.
        assertEquals(2, packs.size());
        Pack cats = packs.get(0);
        assertEquals("cats!", cats.getId());
        // The id keeps the stored category string, while the name drops its trailing marks: cats!
        // becomes cats and party#2 becomes party.
        assertEquals("cats", cats.getName());
        // 1000 and 3000 are the lowest and highest timestamps of the two cats vibes, taken as
        // createdAt and updatedAt.
        assertEquals(1000L, cats.getCreatedAt());
        assertEquals(3000L, cats.getUpdatedAt());
        assertEquals("https://cdn.example/cats/1.png", cats.getFeaturedImageUrl());
        assertEquals("party", packs.get(1).getName());
        // The party vibe's creatives are an empty array, so it has no featured image.
        assertNull(packs.get(1).getFeaturedImageUrl());

        // Lookup by name takes the stored category string party#2, not the shortened name.
        Pack party = call(c -> vibes.fetchVibesByName(Vibe.Type.STICKER, "party#2", c));
        assertEquals(2000L, party.getCreatedAt());
        // sky links only a wallpaper vibe, so a sticker lookup finds nothing and returns null.
        assertNull(call(c -> vibes.fetchVibesByName(Vibe.Type.STICKER, "sky", c)));
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(Function1<Continuation<Object>, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> block.invoke((Continuation<Object>) continuation));
    }
}
