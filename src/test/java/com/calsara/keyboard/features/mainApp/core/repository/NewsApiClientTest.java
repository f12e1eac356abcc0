/*
 * Checks the news Retrofit interface against a local replacement server. The server starts once
 * before the tests and is closed after them. The client is built the way the app builds it, with
 * Gson for the body and RxJava 2 for the calls, and each call is read with blockingGet.
 */
package com.calsara.keyboard.features.mainApp.core.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.ReplacementServers;

public class NewsApiClientTest {

    private static ReplacementServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = ReplacementServers.start(0);
    }

    @AfterClass
    public static void stop() {
        servers.close();
    }

    @Test
    public void fetchesTheNewsFromTheReplacement() {
        // Built as the app builds it, on the base URL the setting gives: <social>/include/r/<campaign>/.
        NewsApiClient client = new Retrofit.Builder()
                .baseUrl(servers.url("social/") + "include/r/campaign-a/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NewsApiClient.class);
        // Asking for 2 gives exactly 2 items, the first with known text.
        List<NewsApiClient.Item> items = client.fetchItems(2).blockingGet();
        assertEquals(2, items.size());
        assertEquals("Five keyboard tricks that save time every day", items.get(0).getText());
        // Item URLs point back at the replacement's files path rather than at any outside host.
        assertTrue(items.get(0).getUrl().startsWith(servers.url("files/")));
        // A null count sends no limit, and the replacement then returns all three of its items.
        assertEquals(3, client.fetchItems(null).blockingGet().size());
    }
}
