/*
 * Checks DefaultRecentSearchRepository. Entries are stored in lower case, each appears once with a
 * re-added one moved to the front, only the newest ten are kept, and removal ignores case. The
 * list is kept in SharedPreferences, so a second repository over the same preferences reads it
 * back. Every suspend call goes through the call helper, which blocks on runBlocking.
 */
package com.qualeren.sdk.search.internal.recents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.Arrays;
import java.util.List;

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
public class DefaultRecentSearchRepositoryTest {

    @Test
    public void recentSearchesKeepTheNewestTenOnceEachAndSurviveARestart() throws Exception {
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        SharedPreferences shared = RuntimeEnvironment.getApplication().getSharedPreferences("mocha_test", 0);
        DefaultRecentSearchRepository recents =
                new DefaultRecentSearchRepository(moshi, new ClientPreferences(moshi, shared), Dispatchers.getIO());

        // Worked case: "Shoes", "bags", "SHOES" leaves ["shoes", "bags"], since the third add
        // matches the first after lowercasing and moves it to the front.
        call(c -> recents.addRecent("Shoes", c));
        call(c -> recents.addRecent("bags", c));
        call(c -> recents.addRecent("SHOES", c));
        assertEquals(Arrays.asList("shoes", "bags"), call(c -> recents.getRecents(c)));

        // Ten more adds make twelve distinct entries; the oldest two, shoes and bags, fall off,
        // leaving query 10 at the front and query 1 last.
        for (int i = 1; i <= 10; i++) {
            int n = i;
            call(c -> recents.addRecent("query " + n, c));
        }
        List<String> newest = call(c -> recents.getRecents(c));
        assertEquals(10, newest.size());
        assertEquals("query 10", newest.get(0));
        assertEquals("query 1", newest.get(9));
        assertFalse(newest.contains("shoes"));

        // "Query 10" removes the stored "query 10", which leaves nine entries with query 9 first.
        call(c -> RemoveRecentSearchJobKt.removeRecent(recents, "Query 10", c));
        // A fresh instance over the same SharedPreferences proves that the removal was persisted,
        // not just held in memory.
        DefaultRecentSearchRepository reopened =
                new DefaultRecentSearchRepository(moshi, new ClientPreferences(moshi, shared), Dispatchers.getIO());
        List<String> stored = call(c -> reopened.getRecents(c));
        assertEquals(9, stored.size());
        assertEquals("query 9", stored.get(0));
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(Function1<Continuation<Object>, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> block.invoke((Continuation<Object>) continuation));
    }
}
