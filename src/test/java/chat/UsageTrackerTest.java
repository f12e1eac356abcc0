/*
 * Checks UsageTracker's rate limit against real timestamps: user messages in an in-memory chat
 * database and a JSON array of request times in local storage, both placed relative to the current
 * clock. Each phase clears both sources, fills them, runs checkRateLimit to its end and compares
 * the returned marker by identity, with the connection state set through a Robolectric shadow.
 */
package chat;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.room.Room;

import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;

import java.util.ArrayList;
import java.util.List;

import kl.ChatMessage;
import kl.MessageSender;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import storage.LocalStorage;

/** The AI chat's request limits: 2 a second, 10 a minute, 50 an hour, and none offline. */
@RunWith(RobolectricTestRunner.class)
public class UsageTrackerTest {
    private Context context;
    private JalbedorTextDatabase database;
    private LocalStorage storage;
    private UsageTracker tracker;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        setOnline(true);
        database = Room.inMemoryDatabaseBuilder(context, JalbedorTextDatabase.class).build();
        storage = new LocalStorage(context);
        tracker = new UsageTracker(database, context, Dispatchers.getIO(), storage);
    }

    @After
    public void tearDown() {
        // Closing the in-memory database drops its rows, so no test sees another's messages.
        database.close();
    }

    @Test
    public void requestsPastEachLimitAreRefused() {
        long now = System.currentTimeMillis();
        // With nothing stored and under every limit the check returns WAITING.
        assertSame(StartMarker.WAITING, checkRateLimit());

        // One user message and one tooltip request in the last second: the per-second limit.
        insertUserMessages(1, now - 200, 0);
        // One stored request time 100 ms ago plus the user message 200 ms ago make two in the last
        // second.
        storage.sharedPreferences.edit()
                .putString("registered_network_requests", new JSONArray().put(now - 100).toString()).apply();
        assertSame(ChatMarkerSet.DONE, checkRateLimit());

        // Ten in the last minute, none in the last second.
        clear();
        // Timestamps run from now−50 000 to now−14 000 ms, 4 s apart: all ten inside the last
        // minute, the newest more than a second old.
        insertUserMessages(10, now - 50_000, 4_000);
        assertSame(ChatMarkerSet.ACTIVE, checkRateLimit());

        // Fifty in the last hour, under ten a minute; older ones and the AI's answers do not count.
        clear();
        // The last of the fifty lands at now−560 000 ms (3 500 000 − 49 × 60 000), all inside the
        // hour and about one a minute.
        insertUserMessages(50, now - 3_500_000, 60_000);
        assertSame(ChatMarkerSet.PENDING, checkRateLimit());
        ChatMessage latest = lastUserMessage();
        // Removing the newest user message leaves 49 in the hour, one under the limit.
        run((scope, cont) -> database.dao().delete(latest, cont));
        // These five sit at now−3 700 000 to now−3 696 000 ms, past the hour, and the check is
        // expected to pass again.
        insertUserMessages(5, now - 3_700_000, 1_000);
        assertSame(StartMarker.WAITING, checkRateLimit());
    }

    @Test
    public void offlineIsReportedFirst() {
        insertUserMessages(3, System.currentTimeMillis() - 100, 10);
        setOnline(false);
        // Three user messages within the last 100 ms would pass the per-second limit, yet the
        // offline marker is what comes back.
        assertSame(StartMarker.IDLE, checkRateLimit());
    }

    private Object checkRateLimit() {
        return run((scope, cont) -> tracker.checkRateLimit(cont));
    }

    private void insertUserMessages(int count, long from, long step) {
        List<ChatMessage> messages = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each round adds a user message and the AI's answer with the same time, so only half
            // the rows are the user's.
            messages.add(new ChatMessage(0, "topic", i, from + i * step, MessageSender.USER, "hello " + i));
            messages.add(new ChatMessage(0, "topic", i, from + i * step, MessageSender.ROBOT, "answer " + i));
        }
        run((scope, cont) -> database.dao().replaceMessages(messages, cont));
    }

    private ChatMessage lastUserMessage() {
        return run((scope, cont) -> database.dao().getLastUserMessage(cont));
    }

    private void clear() {
        run((scope, cont) -> database.dao().clearMessages(cont));
        // The stored request times go too, or an earlier phase's entry would still count.
        storage.sharedPreferences.edit().remove("registered_network_requests").apply();
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException; rethrowing it as an AssertionError fails
            // the test while callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
