/*
 * Checks a chat round trip against stub servers that ChatTestParts.servers() starts once for the
 * class. After the topic session opens, the repository refreshes, writes the welcome rows, stores
 * a user prompt with misspellings and syncs; the last stored message must be the robot's corrected
 * text.
 */
package chat;

import static chat.ChatTestParts.run;
import org.junit.ClassRule;
import org.junit.rules.ExternalResource;

import static org.junit.Assert.assertEquals;

import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;
import java.util.List;
import kl.ChatMessage;
import kl.MessageSender;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatRepository2Test {

    @ClassRule
    public static final ExternalResource SERVERS = ChatTestParts.servers();

    @Test
    public void aSentPromptGetsTheServersAnswerStoredInTheChat() throws Exception {
        ChatTestParts parts = new ChatTestParts(RuntimeEnvironment.getApplication(), false);
        JalbedorTextDatabase database = parts.database;
        TopicSession topic = parts.topic;
        topic.openChatSession();
        ChatRepository2 repository = parts.chatRepository();

        // The chat opens (welcome rows), the user sends a message, and the answer is fetched.
        run((scope, c) -> repository.refreshMessages(c));
        run((scope, c) -> WelcomeMessageContinuationKt.welcomeMessage(repository, c));
        run((scope, c) -> repository.saveUserMessage("correct: i beleive teh answer", c));
        run((scope, c) -> repository.syncTopics(c));

        // The last row of the returned list is taken as the answer, so it must be from ROBOT with
        // the corrected sentence.
        List<ChatMessage> messages = (List<ChatMessage>) run((scope, c) -> database.dao().getMessages(topic.getTopicId(), c));
        ChatMessage last = messages.get(messages.size() - 1);
        assertEquals(MessageSender.ROBOT, last.getSender());
        assertEquals("I believe the answer", last.getText());
    }
}
