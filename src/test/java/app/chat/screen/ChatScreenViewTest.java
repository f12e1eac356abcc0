package app.chat.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.ScreenNavigator;
import app.injection2.InstanceFactory;
import app.links.LinkOpener;
import app.network.ServiceProvider;
import app.styles.ColorStyles;
import app.theme.ThemeProvider;
import chat.ChatRepository2;
import chat.TopicSession;
import chat.UsageTracker;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;
import com.squareup.moshi.Moshi;
import core.AppComponentHolder;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import retrofit2.Retrofit;
import storage.LocalStorage;
import stubs.server.ReplacementServers;
import text.prompt.PromptApi;
import text.prompt.PromptRepository;

/** The AI chat screen on the keyboard: its input and its list, on the AI server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenViewTest {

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

    private View input;
    private ChatViewModel viewModel;

    /** Pushes the chat screen on the keyboard's navigator as the AI text feature does. */
    private void openChatScreen() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        ImeTestStart.show(input);

        Context context = ime;
        // The device is online (the chat refuses to send without a connection)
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
        JalbedorTextDatabase database = Room.inMemoryDatabaseBuilder(context, JalbedorTextDatabase.class)
                .allowMainThreadQueries().build();
        LocalStorage storage = new LocalStorage(context);
        storage.sharedPreferences.edit().clear().apply();
        TopicSession topic = new TopicSession(storage, new ads.TimeProvider(), analytics);
        topic.openChatSession();
        ChatRepository2 repository = new ChatRepository2(prompts, storage, Dispatchers.getIO(), database,
                new StringResolver(context), topic, analytics);
        viewModel = new ChatViewModel(Dispatchers.getMain(), Dispatchers.getDefault(), repository,
                new UsageTracker(database, context, Dispatchers.getIO(), storage), analytics, topic);
        viewModel.setOnline(true);
        ThemeProvider themes = AppComponentHolder.getPrivateInstance().themeRepository();

        // The chat screen as the AI text feature builds it, pushed on the keyboard's navigator
        ChatScreenView screen = new ChatScreenView((KeyboardViewManager) ime.getViewsHandler(), () -> Unit.INSTANCE,
                () -> Unit.INSTANCE, viewModel, Dispatchers.getMain(), (InputHandler) ime.getEditor(),
                new LinkOpener(context), new KeyboardColorProvider(context, themes, new ColorStyles(themes)), context,
                context.getSystemService(ClipboardManager.class), storage);
        ((ScreenNavigator) ime.getNavigator()).push(screen);
        ImeTestStart.idle();
    }

    @Test
    public void theChatInputKeepsAThousandCharactersWithItsCounter() throws Exception {
        openChatScreen();

        // Typing past the limit: the input keeps 1000 characters and its counter says so
        EditText chatInput = input.getRootView().findViewById(R.id.input_field);
        TextView counter = input.getRootView().findViewById(R.id.char_counter);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 1010; i++) text.append('a');
        chatInput.setText(text);
        ImeTestStart.idle();
        assertEquals(1000, chatInput.getText().length());
        assertEquals("1000 / 1000", counter.getText().toString());
        assertEquals(View.VISIBLE, counter.getVisibility());
    }

    @Test
    public void aMessageSentFromTheScreenShowsTheAnswerInTheList() throws Exception {
        openChatScreen();

        // The user types a message and presses the input's send action
        EditText chatInput = input.getRootView().findViewById(R.id.input_field);
        chatInput.setText("correct: i beleive teh answer");
        chatInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        for (int i = 0; i < 40 && !viewModel.getState().getValue().submitEnabled; i++) ImeTestStart.idle();
        ImeTestStart.layout(input.getRootView());
        ImeTestStart.idle();

        // The list shows the question and the server's answer as rows
        RecyclerView list = input.getRootView().findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (TextView text : texts(list.getChildAt(i))) rows.add(text.getText().toString());
        }
        assertFalse(viewModel.getState().getValue().error.lastQueryFailed);
        assertTrue(list.getAdapter().getItemCount() + " " + rows, rows.contains("correct: i beleive teh answer"));
        assertTrue(rows.toString(), rows.contains("I believe the answer"));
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
