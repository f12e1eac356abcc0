/*
 * Checks that opening a session with no stored topic creates one: the topic_id and message_index
 * preferences are removed, openSession and refreshMessages run through ChatTestParts.run, and the
 * new topic must hold two messages.
 */
package chat;

import static chat.ChatTestParts.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {

    @Test
    public void openingTheChatWithNoStoredTopicStartsASessionAndLoadsTheWelcomeRows() throws Exception {
        ChatTestParts parts = new ChatTestParts(RuntimeEnvironment.getApplication(), false);
        // commit rather than apply, so the removal is written before the session opens.
        parts.storage.sharedPreferences.edit().remove("topic_id").remove("message_index").commit();
        JalbedorTextDatabase database = parts.database;
        TopicSession topic = parts.topic;
        ChatRepository2 repository = parts.chatRepository();

        run((scope, c) -> ChatServiceKt.openSession(repository, c));
        run((scope, c) -> repository.refreshMessages(c));

        // The session's topic now holds the two welcome rows.
        assertNotNull(topic.getTopicId());
        assertEquals(2, ((List<?>) run((scope, c) -> database.dao().getMessages(topic.getTopicId(), c))).size());
    }
}
