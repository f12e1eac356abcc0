package app.chat.screen;

import chat.ChatTestParts;
import org.junit.ClassRule;
import org.junit.rules.ExternalResource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.ScreenNavigator;
import app.links.LinkOpener;
import app.styles.ColorStyles;
import app.theme.ThemeProvider;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import core.AppComponentHolder;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import storage.LocalStorage;

/** The AI chat screen on the keyboard: its input and its list, on the AI server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenViewTest {

    @ClassRule
    public static final ExternalResource SERVERS = ChatTestParts.servers();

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
        ChatTestParts.online(context);
        ChatTestParts parts = new ChatTestParts(context, true);
        LocalStorage storage = parts.storage;
        storage.sharedPreferences.edit().clear().apply();
        parts.topic.openChatSession();
        viewModel = new ChatViewModel(Dispatchers.getMain(), Dispatchers.getDefault(), parts.chatRepository(),
                parts.usageTracker(), parts.analytics, parts.topic);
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
