/*
 * Checks that the social items client, built with Retrofit and Gson on the replacement servers,
 * decodes the item list and passes the response's caching header through. The servers start once
 * before the class's tests and close after them. The client's suspending call is run to its end on
 * the test thread.
 */
package com.qualeren.keyboard.miviLor.internal;

import static org.junit.Assert.assertEquals;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.ReplacementServers;

public class MiviLorApiClientTest {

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
    public void getsTheSocialHubItemsOfTheIncludedSources() throws Exception {
        // Retrofit needs a base URL that ends in a slash, so the client's relative paths resolve
        // under "campaign-a/".
        MiviLorApiClient client = new Retrofit.Builder()
                .baseUrl(servers.url("social/") + "include/v/campaign-a/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MiviLorApiClient.class);
        // getItems is a Kotlin suspend function, so from Java it takes a Continuation; runBlocking
        // supplies one and blocks until the response is back.
        Response<List<MiviLorApiClient.Item>> response =
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> client.getItems(continuation));
        assertEquals("public, max-age=600", response.headers().get("Cache-Control"));
        List<MiviLorApiClient.Item> items = response.body();
        assertEquals(2, items.size());
        assertEquals("youtube", items.get(0).getType());
        assertEquals("vid-0001", items.get(0).getYoutubeId());
        // The thumbnail URL is expected on the same servers, so it is built from servers.url
        // rather than written out.
        assertEquals(servers.url("files/images/youtube.png"), items.get(0).getYoutubeThumbnails().get(0).getUrl());
    }
}
