/*
 * Calls the PromptApi through the Retrofit client that the app's ServiceProvider builds, against
 * the replacement servers. It checks a spellcheck task's corrected text, and checks a translate
 * task's text against what the servers' AI part gives for the same input. The servers start, and
 * their base URL is set as a system property, before the client is built; both are undone after
 * the class.
 */
package text.prompt;

import static org.junit.Assert.assertEquals;

import app.injection2.InstanceFactory;
import app.network.ServiceProvider;
import com.jalbedor.tappatext.data.api.models.input.JalbedorTextPromptResponse;
import com.jalbedor.tappatext.data.api.models.output.JalbedorTextPromptBody;
import com.jalbedor.tappatext.data.api.models.output.Params;
import com.squareup.moshi.Moshi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import stubs.server.ReplacementServers;

@RunWith(RobolectricTestRunner.class)
public class PromptApiTest {

    private static ReplacementServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = ReplacementServers.start(0);
        System.setProperty(ReplacementServers.SETTING, servers.baseUrl());
    }

    @AfterClass
    public static void stop() {
        // Cleared before the servers close, so a later class in the same JVM does not take a
        // closed base URL.
        System.clearProperty(ReplacementServers.SETTING);
        servers.close();
    }

    @Test
    public void tooltipTasksGetTheServersAnswer() throws Exception {
        // The AI text client as the app's factory builds it (id 0: Retrofit on the AI text base URL).
        Retrofit retrofit = (Retrofit) new ServiceProvider(InstanceFactory.of(new OkHttpClient()),
                InstanceFactory.of(new Moshi.Builder().build()), 0).get();
        PromptApi api = retrofit.create(PromptApi.class);

        // postTask is a suspend function: runBlocking runs it, and its continuation is passed on
        // explicitly from Java.
        JalbedorTextPromptResponse spellchecked = (JalbedorTextPromptResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.postTask("spellcheck", "user 1",
                        new JalbedorTextPromptBody("i beleive teh answer", null, null, null), (Continuation) continuation));
        assertEquals("I believe the answer", spellchecked.getResult().getChoices().get(0).getText());

        JalbedorTextPromptResponse translated = (JalbedorTextPromptResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.postTask("translate", "user 1",
                        new JalbedorTextPromptBody("good morning", null, new Params("es"), null), (Continuation) continuation));
        // The expected translation comes from the servers' own task, so the test fixes no
        // translated wording.
        assertEquals(servers.ai().runTask("translate", "good morning", "es"), translated.getResult().getChoices().get(0).getText());
    }
}
