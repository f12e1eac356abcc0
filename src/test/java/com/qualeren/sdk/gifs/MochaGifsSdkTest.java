package com.qualeren.sdk.gifs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualeren.sdk.Pack;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.gifs.internal.AppContextHolder;
import com.qualeren.sdk.gifs.internal.GifsLazyDependencies;
import com.qualeren.sdk.gifs.internal.TenorService;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.squareup.moshi.Moshi;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import stubs.server.ReplacementServers;

@RunWith(RobolectricTestRunner.class)
public class MochaGifsSdkTest {

    private ReplacementServers servers;

    @After
    public void tearDown() {
        // Clearing the property and closing the server after each test keeps later tests from
        // resolving base URLs to a closed server.
        System.clearProperty(BaseUrls.SETTING);
        if (servers != null) {
            servers.close();
        }
    }

    @Test
    public void categoriesTheirGifsAndSearchComeFromTheTenorServer() throws Exception {
        servers = ReplacementServers.start(0);
        System.setProperty(BaseUrls.SETTING, servers.baseUrl());
        TenorService tenor = new Retrofit.Builder()
                .baseUrl(BaseUrls.of("https://tenor.googleapis.com", BaseUrls.TENOR_PATH))
                .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()))
                .build()
                .create(TenorService.class);
        MochaGifsSdk gifs = new MochaGifsSdk("test-agent",
                new AppContextHolder(RuntimeEnvironment.getApplication()), tenor, new GifsLazyDependencies());

        // Six categories come back, and the first has id "#happy" and name "happy", so its id is
        // its name with a leading hash.
        List<Pack> categories = call(c -> gifs.getCategories(c));
        assertEquals(6, categories.size());
        Pack happy = categories.get(0);
        assertEquals("#happy", happy.getId());
        assertEquals("happy", happy.getName());

        // Every GIF of a category carries the category's name, and every first creative URL starts
        // with the local server's base URL, so media links point at the replacement server too.
        List<Vibe> happyGifs = call(c -> gifs.getGifsForCategory(happy, c));
        assertEquals(3, happyGifs.size());
        for (Vibe vibe : happyGifs) {
            assertEquals("happy", vibe.getName());
            assertTrue(vibe.getFirstCreativeUrl().startsWith(servers.baseUrl()));
        }

        // A two-word query returns the GIF with id 1007 first, while a query with no match returns
        // an empty list rather than failing.
        List<Vibe> found = call(c -> gifs.searchGifs("cat love", c));
        assertEquals("1007", found.get(0).getId());
        assertTrue(((List<Vibe>) call(c -> gifs.searchGifs("zebra", c))).isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(Function1<Continuation<Object>, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> block.invoke((Continuation<Object>) continuation));
    }
}
