/*
 * Checks the events DAO on a real events database by inserting records, bulk-marking old ones by
 * timestamp and updating one record's status. All database work runs on a single background
 * executor, and the test waits on its future. Assertion failures inside the task therefore come
 * back through get as an ExecutionException and still fail the test.
 */
package com.qualeren.sdk.events.internal.data;

import static org.junit.Assert.assertEquals;

import com.qualeren.sdk.events.UtcTimestamp;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventsDaoTest {

    @Test
    public void eventsAreStoredMarkedAndUpdatedInEventsDb() throws Exception {
        EventsDatabaseProvider provider =
                new EventsDatabaseProvider(new EventsDatabaseBuilder(RuntimeEnvironment.getApplication()));
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            io.submit(() -> {
                EventsDao dao = provider.getDatabase().eventsDao();
                long old = dao.insert(new EventRecord(0, "sdk.install", new UtcTimestamp(1_000L), "campaign",
                        EventStatus.PENDING, "user", "{\"time\":\"1000\"}"));
                long recent = dao.insert(new EventRecord(0, "sdk.first_run", new UtcTimestamp(5_000L), "campaign",
                        EventStatus.PENDING, "user", "{}"));

                // With cutoff 2000, the install record stamped 1000 moves to SUCCESS, while the
                // first-run record stamped 5000 stays pending.
                dao.markOldEvents(EventStatus.SUCCESS, 2_000L);
                List<EventRecord> pending = dao.findByStatus(EventStatus.PENDING);
                assertEquals(1, pending.size());
                assertEquals(recent, pending.get(0).rowId);
                assertEquals("sdk.first_run", pending.get(0).name);
                assertEquals(5_000L, pending.get(0).timestamp.getInstant());
                assertEquals(old, dao.findByStatus(EventStatus.SUCCESS).get(0).rowId);

                // The long row id from insert is narrowed to int for the update, which keeps its
                // value only while ids stay within int range. After the update both records are
                // SUCCESS and none is pending.
                dao.updateStatus(new EventStatusUpdate((int) recent, EventStatus.SUCCESS));
                assertEquals(0, dao.findByStatus(EventStatus.PENDING).size());
                assertEquals(2, dao.findByStatus(EventStatus.SUCCESS).size());
                return null;
            }).get();
        } finally {
            io.shutdown();
        }
    }
}
