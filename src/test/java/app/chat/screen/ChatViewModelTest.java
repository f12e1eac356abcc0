package app.chat.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import androidx.room.Room;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.injection2.InstanceFactory;
import app.network.ServiceProvider;
import chat.ChatRepository2;
import chat.TopicSession;
import chat.UsageTracker;
import chat.WelcomeMessageContinuationKt;
import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;
import com.squareup.moshi.Moshi;
import java.util.List;
import kl.MessageSender;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import retrofit2.Retrofit;
import storage.LocalStorage;
import stubs.server.ReplacementServers;
import text.prompt.PromptApi;
import text.prompt.PromptRepository;

/** The AI chat screen's view model on the AI server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class ChatViewModelTest {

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

    private static Object run(Function2<CoroutineScope, Continuation<Object>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    private JalbedorTextDatabase database;
    private LocalStorage storage;
    private ChatRepository2 repository;
    private ChatViewModel viewModel;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        Analytics analytics = new Analytics() {
            @Override public void track(AnalyticsEvent event, boolean immediate) { }
            @Override public void setUserProperty(String name, String value) { }
        };
        Retrofit retrofit = (Retrofit) new ServiceProvider(InstanceFactory.of(new OkHttpClient()),
                InstanceFactory.of(new Moshi.Builder().build()), 0).get();
        PromptRepository prompts = new PromptRepository(retrofit.create(PromptApi.class), analytics, analytics,
                new Moshi.Builder().build());
        database = Room.inMemoryDatabaseBuilder(context, JalbedorTextDatabase.class).build();
        storage = new LocalStorage(context);
        TopicSession topic = new TopicSession(storage, new ads.TimeProvider(), analytics);
        topic.openChatSession();
        repository = new ChatRepository2(prompts, storage, Dispatchers.getIO(), database,
                new StringResolver(context), topic, analytics);
        viewModel = new ChatViewModel(Dispatchers.getUnconfined(), Dispatchers.getDefault(), repository,
                new UsageTracker(database, context, Dispatchers.getIO(), storage), analytics, topic);
    }

    @Test
    public void aSentMessageShowsTheAnswer() throws Exception {
        // The chat opens (its welcome rows), then the user sends a message.
        run((scope, c) -> repository.refreshMessages(c));
        run((scope, c) -> WelcomeMessageContinuationKt.welcomeMessage(repository, c));
        run((scope, c) -> viewModel.sendRequest("correct: i beleive teh answer", c));

        List<ListItem> entries = viewModel.getState().getValue().entries;
        MessageListItem question = (MessageListItem) entries.get(entries.size() - 2);
        MessageListItem answer = (MessageListItem) entries.get(entries.size() - 1);
        assertEquals(MessageSender.USER, question.message.getSender());
        assertEquals(MessageSender.ROBOT, answer.message.getSender());
        assertEquals("I believe the answer", answer.message.getText());
        assertTrue(viewModel.getState().getValue().submitEnabled);
    }

    @Test
    public void aMessagePastTheRateLimitIsRefused() throws Exception {
        // Two requests in the last second: the limit is two a second.
        long now = System.currentTimeMillis();
        storage.sharedPreferences.edit()
                .putString("registered_network_requests", new JSONArray().put(now - 200).put(now - 100).toString()).apply();

        run((scope, c) -> viewModel.sendRequest("hello", c));

        assertTrue(viewModel.getState().getValue().entries.isEmpty());
        assertEquals(0, run((scope, c) -> database.dao().countMessages(c)));
    }

    @Test
    public void clearHistoryEmptiesTheChat() throws Exception {
        run((scope, c) -> repository.refreshMessages(c));
        run((scope, c) -> viewModel.sendRequest("correct: i beleive teh answer", c));
        assertTrue((Integer) run((scope, c) -> database.dao().countMessages(c)) > 2);

        // The clear-history button's task: the stored history goes, the chat shows its welcome rows again.
        run((scope, c) -> new LoadMessagesTask(viewModel).invoke(c));

        List<ListItem> entries = viewModel.getState().getValue().entries;
        assertEquals(2, entries.size());
        for (ListItem entry : entries) {
            assertEquals(MessageSender.ROBOT, ((MessageListItem) entry).message.getSender());
        }
        assertEquals(2, run((scope, c) -> database.dao().countMessages(c)));
    }
}
