/*
 * Sends one spellcheck request through TextAssistRepository, built on the shared chat parts, to
 * the replacement AI text server, and expects the reply back as the AI's corrected message; the
 * class rule keeps the servers up for the whole class.
 */
package chat;

import org.junit.ClassRule;
import org.junit.rules.ExternalResource;

import static org.junit.Assert.assertTrue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tooltip.SpellcheckRequest;

@RunWith(RobolectricTestRunner.class)
public class TextAssistRepositoryTest {

    @ClassRule
    public static final ExternalResource SERVERS = ChatTestParts.servers();

    @Test
    public void spellcheckGetsTheServersAnswerAsAMessage() throws Exception {
        // false: no screen runs here, so the database keeps refusing main-thread queries.
        ChatTestParts parts = new ChatTestParts(RuntimeEnvironment.getApplication(), false);
        parts.topic.openChatSession();
        TextAssistRepository repository = new TextAssistRepository(parts.context, parts.prompts, parts.storage,
                Dispatchers.getIO(), parts.usageTracker(), parts.topic, parts.analytics);

        // The raw cast hands runBlocking's continuation to the suspend call; the result is checked
        // only through its text form.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.sendRequest(
                new SpellcheckRequest("i beleive teh answer", "spellcheck"), "AI text", (Continuation) c));

        // The answer comes back as a successful result holding the AI's message.
        assertTrue(String.valueOf(result), String.valueOf(result).contains("sender=ROBOT, text=I believe the answer)"));
    }
}
