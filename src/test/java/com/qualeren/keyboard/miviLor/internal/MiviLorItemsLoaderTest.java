/*
 * Loads the social hub feed through a loader, a repository and a cache against replacement
 * servers, then shows that a second load within the cache's lifetime is answered without the
 * servers. The servers start before the class, and their base URL is put in a system property for
 * the code under test to read. After the class, the property is cleared and the servers are
 * closed. The test closes the servers partway through and starts new ones, so the closing step
 * always has a running instance to close.
 */
package com.qualeren.keyboard.miviLor.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.b1_2;
import org.robolectric.RuntimeEnvironment;

import cache.SocialHubCache;
import fj.ItemType;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mivilor.MiviLorRepository;
import mivilor.SocialServer;
import mivilor.SourcedItem;
import mivilor.YouTubeItem;
import mivilor.data.MiviLorService;
import mivilor.data.MiviLorSettings;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.ReplacementServers;

@RunWith(RobolectricTestRunner.class)
public class MiviLorItemsLoaderTest {

    private static ReplacementServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = ReplacementServers.start(0);
        // Cleared again in stop(), so test classes that run later in the same JVM do not inherit
        // this base URL.
        System.setProperty(ReplacementServers.SETTING, servers.baseUrl());
    }

    @AfterClass
    public static void stop() {
        System.clearProperty(ReplacementServers.SETTING);
        servers.close();
    }

    @Test
    public void feedComesFromTheServerAndStaysInTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The client as MiviLorButtonAdapter builds it for a button with YouTube and RSS sources.
        MiviLorApiClient client = new Retrofit.Builder()
                .baseUrl(SocialServer.baseUrl() + "include/v,r/campaign-1/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MiviLorApiClient.class);
        MiviLorSettings settings = new MiviLorSettings(context);
        SocialHubCache cache = new SocialHubCache(new MiviLorService(), null, settings);
        // The repository joins the network client and the cache, and the loader is the entry point
        // the test drives.
        MiviLorItemsLoader loader = new MiviLorItemsLoader(new MiviLorRepository(client, cache, new b1_2(0, 0, 0)));

        // The raw Continuation cast lets the Java lambda hand runBlocking's continuation to the
        // suspend load function; the untyped result is then cast to List<?>.
        List<?> items = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> loader.load((Continuation) continuation));

        // Five items in all, from the video and RSS sources named in the base URL's path.
        assertEquals(5, items.size());
        // Newest first: the YouTube video of 10 May noon, then the RSS article of 10 May morning.
        YouTubeItem video = (YouTubeItem) items.get(0);
        assertEquals("vid-0001", video.videoId);
        assertEquals("Typing faster", video.text);
        assertEquals(ItemType.RSS, ((SourcedItem) items.get(1)).source);
        // The server's "public, max-age=600" keeps the cache fresh for ten minutes.
        long expiry = settings.sharedPreferences.getLong("cache_expiry_time", 0L);
        // The bounds allow up to ten seconds between storing the expiry and this check: the expiry
        // must lie more than 590 000 ms ahead and at most 600 000 ms ahead, which is max-age=600
        // seconds.
        assertTrue(expiry > System.currentTimeMillis() + 590_000L && expiry <= System.currentTimeMillis() + 600_000L);

        // A second load within that time is answered from the cache, even with the server gone.
        servers.close();
        // This second load runs after servers.close(), so it can only succeed from what the first
        // load stored.
        List<?> cached = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> loader.load((Continuation) continuation));
        assertEquals(5, cached.size());
        assertEquals("vid-0001", ((YouTubeItem) cached.get(0)).videoId);
        // New servers take the field, so stop() closes a live instance.
        servers = ReplacementServers.start(0);
    }
}
