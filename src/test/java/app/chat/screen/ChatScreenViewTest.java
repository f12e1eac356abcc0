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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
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
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import storage.LocalStorage;

/** The AI chat screen on the keyboard: its input and its list, on the AI server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenViewTest {

    @ClassRule
    public static final ExternalResource SERVERS = ChatTestParts.servers();

    private EditText field;
    private View input;
    private ChatViewModel viewModel;
    private CalsaraIME ime;
    private LocalStorage storage;
    private ClipboardManager clipboard;

    /** Pushes the chat screen on the keyboard's navigator as the AI text feature does. */
    private void openChatScreen() throws Exception {
        ime = ImeTestStart.create();
        field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        input = ImeTestStart.bind(ime, connection, info);
        // The system's own connection to the app's field (the chat's "paste above" writes there)
        ReflectionHelpers.setField(ime, "mStartedInputConnection", connection);
        ImeTestStart.show(input);

        Context context = ime;
        ChatTestParts.online(context);
        ChatTestParts parts = new ChatTestParts(context, true);
        storage = parts.storage;
        storage.sharedPreferences.edit().clear().apply();
        viewModel = new ChatViewModel(Dispatchers.getMain(), Dispatchers.getDefault(), parts.chatRepository(),
                parts.usageTracker(), parts.analytics, parts.topic);
        viewModel.setOnline(true);
        clipboard = context.getSystemService(ClipboardManager.class);
        pushChatScreen();
    }

    /** A new chat screen as the AI text feature builds it on each tap, pushed on the keyboard's navigator. */
    private void pushChatScreen() throws Exception {
        Context context = ime;
        ThemeProvider themes = AppComponentHolder.getPrivateInstance().themeRepository();
        ChatScreenView screen = new ChatScreenView((KeyboardViewManager) ime.getViewsHandler(), () -> Unit.INSTANCE,
                () -> Unit.INSTANCE, viewModel, Dispatchers.getMain(), (InputHandler) ime.getEditor(),
                new LinkOpener(context), new KeyboardColorProvider(context, themes, new ColorStyles(themes)), context,
                clipboard, storage);
        ((ScreenNavigator) ime.getNavigator()).push(screen);
        ImeTestStart.idle();
    }

    /** Types the message in the chat's input, presses its send action and waits for the answer. */
    private void send(String message) throws Exception {
        EditText chatInput = input.getRootView().findViewById(R.id.input_field);
        chatInput.setText(message);
        chatInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ImeTestStart.idle();
        for (int i = 0; i < 40 && !viewModel.getState().getValue().submitEnabled; i++) ImeTestStart.idle();
    }

    /** The list's row that shows the text. */
    private View row(String text) throws Exception {
        View row = ChatTestParts.row(ChatTestParts.chatList(input.getRootView()), text);
        if (row == null) throw new AssertionError("no row shows " + text);
        return row;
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
        send("correct: i beleive teh answer");

        // The list shows the question and the server's answer as rows
        RecyclerView list = ChatTestParts.chatList(input.getRootView());
        List<String> rows = ChatTestParts.rowTexts(list);
        assertFalse(viewModel.getState().getValue().error.lastQueryFailed);
        assertTrue(list.getAdapter().getItemCount() + " " + rows, rows.contains("correct: i beleive teh answer"));
        assertTrue(rows.toString(), rows.contains("I believe the answer"));
    }

    @Test
    public void theAnswersCopyAndPasteAboveButtonsPutItOnTheClipboardAndInTheAppsField() throws Exception {
        openChatScreen();
        send("correct: i beleive teh answer");

        // Copy puts the answer on the clipboard; paste above writes it into the app's field under the chat
        row("I believe the answer").findViewById(R.id.action_copy).performClick();
        assertEquals("I believe the answer", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row("I believe the answer").findViewById(R.id.action_paste).performClick();
        ImeTestStart.idle();
        assertEquals("I believe the answer", field.getText().toString());
    }

    @Test
    public void aRecomposedAnswerIsTheOnlyAnswerWhenTheChatIsOpenedAgain() throws Exception {
        openChatScreen();
        send("correct: i beleive teh answer");

        // Recompose asks again for the last question; the new answer takes the old one's place
        row("I believe the answer").findViewById(R.id.action_recompose).performClick();
        ImeTestStart.idle();
        for (int i = 0; i < 40 && !viewModel.getState().getValue().submitEnabled; i++) ImeTestStart.idle();

        // The chat is closed and opened again: it loads the stored chat, with one answer
        ((ScreenNavigator) ime.getNavigator()).clear();
        pushChatScreen();
        List<String> rows = ChatTestParts.rowTexts(ChatTestParts.chatList(input.getRootView()));
        assertTrue(rows.toString(), rows.contains("correct: i beleive teh answer"));
        assertEquals(rows.toString(), 1, rows.stream().filter("I believe the answer"::equals).count());
    }
}
