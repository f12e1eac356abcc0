/*
 * Runs the upload path for stored events end to end against a local replacement server. Two
 * pending records are inserted, read back through findEventsAfterDate, grouped and appended to a
 * batcher. Each batch is then turned into WorkManager Data, converted to the request map, sent
 * with the track API and marked SUCCESS by the row id it carries. Finally the server's received
 * batches are checked for the event fields, with the internal row id left out.
 */
package com.qualeren.sdk.events.internal.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;

import com.qualeren.sdk.events.UtcTimestamp;
import com.qualeren.sdk.events.internal.data.EventRecord;
import com.qualeren.sdk.events.internal.data.EventStatus;
import com.qualeren.sdk.events.internal.data.EventStatusUpdate;
import com.qualeren.sdk.events.internal.data.EventsDao;
import com.qualeren.sdk.events.internal.data.EventsDatabaseBuilder;
import com.qualeren.sdk.events.internal.data.EventsDatabaseProvider;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.squareup.moshi.Moshi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import stubs.server.EventsServer;
import stubs.server.ReplacementServers;

@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {

    private ReplacementServers servers;

    @After
    public void tearDown() {
        // The system property stays set for the whole JVM, so it is cleared here and the server is
        // closed before the next test runs.
        System.clearProperty(BaseUrls.SETTING);
        if (servers != null) {
            servers.close();
        }
    }

    @Test
    public void storedEventsAreBatchedAndSentToTheEventsServer() throws Exception {
        servers = ReplacementServers.start(0);
        // The property is set before BaseUrls.of is called, because Retrofit fixes the base URL
        // when it is built.
        System.setProperty(BaseUrls.SETTING, servers.baseUrl());
        TrackApi trackApi = new Retrofit.Builder()
                .baseUrl(BaseUrls.of("https://track.events.example/", BaseUrls.EVENTS_PATH))
                .build()
                .create(TrackApi.class);
        EventsDatabaseProvider provider =
                new EventsDatabaseProvider(new EventsDatabaseBuilder(RuntimeEnvironment.getApplication()));

        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            io.submit(() -> {
                EventsDao dao = provider.getDatabase().eventsDao();
                // findEventsAfterDate is passed now, yet both records, stamped now minus 1000 ms
                // and now, must still come out as the two batches asserted below.
                long now = System.currentTimeMillis();
                dao.insert(new EventRecord(0, "sdk.install", new UtcTimestamp(now - 1_000L), "campaign-a",
                        EventStatus.PENDING, "user-1", "{\"time\":\"123\"}"));
                dao.insert(new EventRecord(0, "sdk.first_run", new UtcTimestamp(now), "campaign-a",
                        EventStatus.PENDING, "user-1", "{}"));

                EventBatcher batcher = new EventBatcher(new Moshi.Builder().build());
                for (EventGroup group : EventBatcherKt.eventsToGroups(EventBatcherKt.findEventsAfterDate(provider, now))) {
                    group.appendTo(batcher);
                }
                // One batch is made per record, so two events give two batches.
                assertEquals(2, batcher.getBatches().size());
                for (EventBatch batch : batcher.getBatches()) {
                    // The fields are copied into a HashMap typed to Object because
                    // Data.Builder.putAll takes a map of String to Object.
                    Data input = new Data.Builder().putAll(new HashMap<String, Object>(batch.getFields())).build();
                    assertTrue(trackApi.enqueue(TrackEventInput.INSTANCE.toMap(input)).execute().isSuccessful());
                    // The batch carries the record's row id under "@id" as a string, and parsing
                    // it back lets the loop mark exactly the record just sent.
                    int rowId = Integer.parseInt(input.getString("@id"));
                    dao.updateStatus(new EventStatusUpdate(rowId, EventStatus.SUCCESS));
                }
                assertTrue(dao.findByStatus(EventStatus.PENDING).isEmpty());
                return null;
            }).get();
        } finally {
            io.shutdown();
        }

        // The batches arrive in insertion order with install first, and its fields carry the event
        // name, the time from its JSON payload, the campaign and the user.
        List<EventsServer.TrackedBatch> received = servers.events().batches();
        assertEquals(2, received.size());
        Map<String, String> install = received.get(0).fields;
        assertEquals("sdk.install", install.get("event"));
        assertEquals("123", install.get("time"));
        assertEquals("campaign-a", install.get("campaign_id"));
        assertEquals("user-1", install.get("user_id"));
        // "@id" is absent on the server side, so the row id travels in the Data but is left out of
        // the request.
        assertFalse(install.containsKey("@id"));
        assertEquals("sdk.first_run", received.get(1).fields.get("event"));
    }
}
