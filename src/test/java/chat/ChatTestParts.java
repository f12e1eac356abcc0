package chat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.chat.screen.StringResolver;
import app.injection2.InstanceFactory;
import app.network.ServiceProvider;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.ImeTestStart;
import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;
import com.squareup.moshi.Moshi;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import retrofit2.Retrofit;
import storage.LocalStorage;
import stubs.server.ReplacementServers;
import text.prompt.PromptApi;
import text.prompt.PromptRepository;

/**
 * The AI text tests' shared parts: the replacement servers for a test class, and the chat's
 * pieces built as the app's graph builds them (prompt client on the AI text server, an in-memory
 * chat database, the local storage and the topic session).
 */
public final class ChatTestParts {
    public final Analytics analytics = new Analytics() {
        @Override public void track(AnalyticsEvent event, boolean immediate) { }
        @Override public void setUserProperty(String name, String value) { }
    };
    public final Context context;
    public final PromptRepository prompts;
    public final JalbedorTextDatabase database;
    public final LocalStorage storage;
    public final TopicSession topic;

    /** The parts over the context's storage; mainThreadQueries lets the screen's own reads run on the main thread. */
    public ChatTestParts(Context context, boolean mainThreadQueries) {
        this.context = context;
        Retrofit retrofit = (Retrofit) new ServiceProvider(InstanceFactory.of(new OkHttpClient()),
                InstanceFactory.of(new Moshi.Builder().build()), 0).get();
        prompts = new PromptRepository(retrofit.create(PromptApi.class), analytics, analytics,
                new Moshi.Builder().build());
        RoomDatabase.Builder<JalbedorTextDatabase> builder = Room.inMemoryDatabaseBuilder(context, JalbedorTextDatabase.class);
        database = (mainThreadQueries ? builder.allowMainThreadQueries() : builder).build();
        storage = new LocalStorage(context);
        topic = new TopicSession(storage, new ads.TimeProvider(), analytics);
    }

    public ChatRepository2 chatRepository() {
        return new ChatRepository2(prompts, storage, Dispatchers.getIO(), database, new StringResolver(context), topic, analytics);
    }

    public UsageTracker usageTracker() {
        return new UsageTracker(database, context, Dispatchers.getIO(), storage);
    }

    /** The replacement servers, up for one test class and pointed at by the clients' setting. */
    public static ExternalResource servers() {
        return new ExternalResource() {
            private ReplacementServers servers;

            @Override
            protected void before() throws Throwable {
                servers = ReplacementServers.start(0);
                System.setProperty(ReplacementServers.SETTING, servers.baseUrl());
            }

            @Override
            protected void after() {
                System.clearProperty(ReplacementServers.SETTING);
                servers.close();
            }
        };
    }

    /** The device is online (the chat refuses to send without a connection). */
    public static void online(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs a suspend call to its end on this thread. */
    public static Object run(Function2<CoroutineScope, Continuation<Object>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    /** The chat list (R.id.list) under the root, laid out on a full screen once the root is laid out and idle. */
    public static RecyclerView chatList(View root) throws InterruptedException {
        ImeTestStart.layout(root);
        ImeTestStart.idle();
        RecyclerView list = root.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The texts of the list's rows, in order. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (TextView text : texts(list.getChildAt(i))) rows.add(text.getText().toString());
        }
        return rows;
    }

    /** The list's row that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (TextView view : texts(list.getChildAt(i))) {
                if (view.getText().toString().equals(text)) return list.getChildAt(i);
            }
        }
        return null;
    }

    private static List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }
}
