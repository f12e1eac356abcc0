/*
 * Checks that SyncApiProvider builds a data client when given index 0 and a diff client when given
 * index 1, both from the same base-URL, Moshi and user-agent factories and both aimed at a local
 * replacement server. The server's base URL reaches the clients through a system property, which
 * is set before any factory or client is built. tearDown clears that property and closes the
 * server so that later tests do not inherit either.
 */
package com.qualeren.sdk.sync.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.injection2.InstanceFactory;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.sync.api.ApiQuickLink;
import com.qualeren.sdk.sync.api.SyncDataApi;
import com.qualeren.sdk.sync.api.SyncDiffApi;
import com.squareup.moshi.Moshi;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServers;

@RunWith(RobolectricTestRunner.class)
public class SyncApiProviderTest {

    /**
     * Held in a field so tearDown can close it even when an assertion fails; it stays null if
     * start threw before assigning it.
     */
    private ReplacementServers servers;

    @After
    public void tearDown() {
        System.clearProperty(BaseUrls.SETTING);
        if (servers != null) {
            servers.close();
        }
    }

    @Test
    public void theSyncClientsReadQuickLinksAndTableDiffsFromTheSyncServer() throws Exception {
        servers = ReplacementServers.start(0);
        // Set before BaseUrls and the clients are created, since their URL has to come from the
        // server just started.
        System.setProperty(BaseUrls.SETTING, servers.baseUrl());
        InstanceFactory baseUrls = InstanceFactory.of(new BaseUrls());
        InstanceFactory moshi = InstanceFactory.of(new Moshi.Builder().build());
        InstanceFactory userAgent = InstanceFactory.of("test-agent");
        // The last argument selects which client the provider returns: 0 gives the SyncDataApi and
        // 1 the SyncDiffApi, and the casts fail if that mapping changes.
        SyncDataApi dataApi = (SyncDataApi) new SyncApiProvider(null, baseUrls, moshi, userAgent, 0).get();
        SyncDiffApi diffApi = (SyncDiffApi) new SyncApiProvider(null, baseUrls, moshi, userAgent, 1).get();

        List<ApiQuickLink> links = dataApi.getQuickLinks("campaign-a").execute().body();
        assertEquals(3, links.size());
        assertEquals("ql-1", links.get(0).uid);
        assertEquals("News", links.get(0).title);
        assertEquals(3.0, links.get(0).score, 0.0);
        // Icon URLs are expected to point at the replacement server's base URL.
        assertTrue(links.get(0).iconUrl.startsWith(servers.baseUrl()));

        JSONObject diff = new JSONObject(diffApi.getDiff("vibes", "r1", "r2").execute().body().string());
        assertEquals(1, diff.getJSONArray("insert").length());
        assertEquals("wallpaper-2", diff.getJSONArray("insert").getJSONObject(0).getString("uid"));
        // Swapping the revisions asks for a diff the server lacks; Retrofit reports the 404 as a
        // response code rather than throwing.
        assertEquals(404, diffApi.getDiff("vibes", "r2", "r1").execute().code());
    }
}
