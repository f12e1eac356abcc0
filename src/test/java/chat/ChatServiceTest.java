package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import androidx.room.Room;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.chat.screen.StringResolver;
import app.injection2.InstanceFactory;
import app.network.ServiceProvider;
import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;
import com.squareup.moshi.Moshi;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import storage.LocalStorage;
import text.prompt.PromptApi;
import text.prompt.PromptRepository;

@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {

    private static Object run(Function2<CoroutineScope, Continuation<Object>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test
    public void openingTheChatWithNoStoredTopicStartsASessionAndLoadsTheWelcomeRows() throws Exception {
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
        localStorage.sharedPreferences.edit().remove("topic_id").remove("message_index").commit();
        TopicSession topic = new TopicSession(localStorage, new ads.TimeProvider(), analytics);
        ChatRepository2 repository = new ChatRepository2(prompts, localStorage, Dispatchers.getIO(), database,
                new StringResolver(context), topic, analytics);

        run((scope, c) -> ChatServiceKt.openSession(repository, c));
        run((scope, c) -> repository.refreshMessages(c));

        // The session's topic now holds the two welcome rows.
        assertNotNull(topic.getTopicId());
        assertEquals(2, ((List<?>) run((scope, c) -> database.dao().getMessages(topic.getTopicId(), c))).size());
    }
}
