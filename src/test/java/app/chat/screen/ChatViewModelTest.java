/*
 * Runs the chat view model against the AI server replacement that the class rule starts once for
 * all tests, with a new database, storage, repository and view model built before each test. Each
 * test drives suspend calls through ChatTestParts.run, then reads the view model's current state
 * or counts stored messages through the database's dao. Together they check a sent message's
 * answer, a refusal by the rate limit, and the welcome rows after the load task.
 */
package app.chat.screen;

import static chat.ChatTestParts.run;
import chat.ChatTestParts;
import org.junit.ClassRule;
import org.junit.rules.ExternalResource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import chat.ChatRepository2;
import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;
import java.util.List;
import kl.MessageSender;
import kotlinx.coroutines.Dispatchers;
import org.junit.Before;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.LocalStorage;

/** The AI chat screen's view model on the AI server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class ChatViewModelTest {

    @ClassRule
    public static final ExternalResource SERVERS = ChatTestParts.servers();

    private JalbedorTextDatabase database;
    private LocalStorage storage;
    private ChatRepository2 repository;
    private ChatViewModel viewModel;

    @Before
    public void setUp() {
        ChatTestParts.online(RuntimeEnvironment.getApplication());
        ChatTestParts parts = new ChatTestParts(RuntimeEnvironment.getApplication(), false);
        database = parts.database;
        storage = parts.storage;
        repository = parts.chatRepository();
        // The unconfined dispatcher starts launched coroutines in the calling thread, so the state
        // can be read as soon as run returns, with no looper to idle as the screen test needs.
        viewModel = new ChatViewModel(Dispatchers.getUnconfined(), Dispatchers.getDefault(), repository,
                parts.usageTracker(), parts.analytics, parts.topic);
    }

    @Test
    public void aSentMessageShowsTheAnswer() throws Exception {
        // The chat opens (its welcome rows), then the user sends a message.
        run((scope, c) -> FetchMessagesFlowKt.fetchMessagesFlow(viewModel, c));
        run((scope, c) -> viewModel.sendRequest("correct: i beleive teh answer", c));

        List<ListItem> entries = viewModel.getState().getValue().entries;
        // The question and answer are read from the end, after the welcome rows: with two welcome
        // rows the list holds four entries and these are indexes 2 and 3.
        MessageListItem question = (MessageListItem) entries.get(entries.size() - 2);
        MessageListItem answer = (MessageListItem) entries.get(entries.size() - 1);
        assertEquals(MessageSender.USER, question.message.getSender());
        assertEquals(MessageSender.ROBOT, answer.message.getSender());
        assertEquals("I believe the answer", answer.message.getText());
        // Sending is over once submit is enabled again; the screen test polls this same flag while
        // it waits for an answer.
        assertTrue(viewModel.getState().getValue().submitEnabled);
    }

    @Test
    public void aMessagePastTheRateLimitIsRefused() throws Exception {
        // Two requests in the last second: the limit is two a second.
        long now = System.currentTimeMillis();
        // The times are milliseconds in a JSON array under the stored key; both are under a second
        // old, so the next request is past the limit.
        storage.sharedPreferences.edit()
                .putString("registered_network_requests", new JSONArray().put(now - 200).put(now - 100).toString()).apply();

        run((scope, c) -> viewModel.sendRequest("hello", c));

        // No fetch ran in this test, so an empty list means the refused message added no row at
        // all.
        assertTrue(viewModel.getState().getValue().entries.isEmpty());
        assertEquals(0, run((scope, c) -> database.dao().countMessages(c)));
    }

    @Test
    public void clearHistoryEmptiesTheChat() throws Exception {
        run((scope, c) -> FetchMessagesFlowKt.fetchMessagesFlow(viewModel, c));
        run((scope, c) -> viewModel.sendRequest("correct: i beleive teh answer", c));
        // The question and answer come on top of the welcome rows, so there are more than two; the
        // cast lets run's result be compared with >.
        assertTrue((Integer) run((scope, c) -> database.dao().countMessages(c)) > 2);

        // The clear-history button's task: the stored history goes, the chat shows its welcome rows again.
        run((scope, c) -> new LoadMessagesTask(viewModel).invoke(c));

        List<ListItem> entries = viewModel.getState().getValue().entries;
        // After the task the list holds just two entries, each from the robot, and the database
        // count below matches them.
        assertEquals(2, entries.size());
        for (ListItem entry : entries) {
            assertEquals(MessageSender.ROBOT, ((MessageListItem) entry).message.getSender());
        }
        assertEquals(2, run((scope, c) -> database.dao().countMessages(c)));
    }
}
