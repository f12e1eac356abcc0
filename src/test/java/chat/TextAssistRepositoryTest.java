package chat;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.room.Room;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.injection2.InstanceFactory;
import app.network.ServiceProvider;
import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;
import com.squareup.moshi.Moshi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import storage.LocalStorage;
import stubs.server.ReplacementServers;
import text.prompt.PromptApi;
import text.prompt.PromptRepository;
import tooltip.SpellcheckRequest;

@RunWith(RobolectricTestRunner.class)
public class TextAssistRepositoryTest {

    private static ReplacementServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = ReplacementServers.start(0);
        System.setProperty(ReplacementServers.SETTING, servers.baseUrl());
    }

    @AfterClass
    public static void stop() {
        System.clearProperty(ReplacementServers.SETTING);
        servers.close();
    }

    @Test
    public void spellcheckGetsTheServersAnswerAsAMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Analytics analytics = new Analytics() {
            @Override public void track(AnalyticsEvent event, boolean immediate) { }
            @Override public void setUserProperty(String name, String value) { }
        };
        Retrofit retrofit = (Retrofit) new ServiceProvider(InstanceFactory.of(new OkHttpClient()),
                InstanceFactory.of(new Moshi.Builder().build()), 0).get();
        PromptRepository prompts = new PromptRepository(retrofit.create(PromptApi.class), analytics, analytics,
                new Moshi.Builder().build());
        JalbedorTextDatabase database = Room.inMemoryDatabaseBuilder(context, JalbedorTextDatabase.class).build();
        LocalStorage localStorage = new LocalStorage(context);
        TopicSession topic = new TopicSession(localStorage, new ads.TimeProvider(), analytics);
        topic.openChatSession();
        TextAssistRepository repository = new TextAssistRepository(context, prompts, localStorage, Dispatchers.getIO(),
                new UsageTracker(database, context, Dispatchers.getIO(), localStorage), topic, analytics);

        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.sendRequest(
                new SpellcheckRequest("i beleive teh answer", "spellcheck"), "AI text", (Continuation) c));

        // The answer comes back as a successful result holding the AI's message.
        assertTrue(String.valueOf(result), String.valueOf(result).contains("sender=ROBOT, text=I believe the answer)"));
    }
}
