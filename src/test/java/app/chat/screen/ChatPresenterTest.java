package app.chat.screen;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.ScreenNavigator;
import app.links.LinkOpener;
import app.styles.ColorStyles;
import app.theme.ThemeProvider;
import app.topics.TopicAnalyticsTracker;
import chat.ChatTestParts;
import chat.TextAssistRepository;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import core.AppComponentHolder;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import tooltip.PromptRequest;
import tooltip.RephraseRequest;
import tooltip.TranslateRequest;

/** The AI text tooltip's answer panel on the keyboard, on the AI server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class ChatPresenterTest {

    @ClassRule
    public static final ExternalResource SERVERS = ChatTestParts.servers();

    private EditText field;
    private View input;
    private ChatTestParts parts;

    /** The keyboard over an app's field holding the text. */
    private void keyboardOver(String text) throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        field = new EditText(ime);
        field.setText(text);
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        input = ImeTestStart.bind(ime, connection, info);
        // The system's own connection to the app's field (the paste button writes there)
        ReflectionHelpers.setField(ime, "mStartedInputConnection", connection);
        ImeTestStart.show(input);
        ChatTestParts.online(ime);
        parts = new ChatTestParts(ime, false);
        parts.storage.sharedPreferences.edit().clear().apply();
    }

    /** Opens the panel for the request as the tooltip toolbar does: a new topic, the presenter pushed on the navigator. */
    private void open(PromptRequest request) throws Exception {
        CalsaraIME ime = (CalsaraIME) parts.context;
        Context context = parts.context;
        parts.topic.startNewSession();
        TopicAnalyticsTracker analytics = new TopicAnalyticsTracker(parts.analytics, parts.storage, context);
        TextAssistRepository repository = new TextAssistRepository(context, parts.prompts, parts.storage,
                Dispatchers.getIO(), parts.usageTracker(), parts.topic, parts.analytics);
        SuggestionViewModel viewModel = new SuggestionViewModel(Dispatchers.getMain(), Dispatchers.getDefault(),
                repository, parts.usageTracker(), parts.storage, (KeyboardNavigator) ime.getNavigator(),
                (CatalogSource) ime.getEditor(), context.getSystemService(ClipboardManager.class), analytics,
                new StringResolver(context));
        ThemeProvider themes = AppComponentHolder.getPrivateInstance().themeRepository();
        ChatPresenter presenter = new ChatPresenter(Dispatchers.getMain(), new LinkOpener(context),
                ime.getViewsHandler(), viewModel, new KeyboardColorProvider(context, themes, new ColorStyles(themes)),
                context, request, analytics, parts.storage);
        ((ScreenNavigator) ime.getNavigator()).push(presenter);
        ImeTestStart.idle();
    }

    /** The panel's row that shows the text, once the answer came (the panel's list laid out on a full screen). */
    private View row(String text) throws Exception {
        List<String> rows = new ArrayList<>();
        for (int wait = 0; wait < 40; wait++) {
            RecyclerView list = ChatTestParts.chatList(input.getRootView());
            View row = ChatTestParts.row(list, text);
            if (row != null) return row;
            rows = ChatTestParts.rowTexts(list);
        }
        throw new AssertionError("no row shows " + text + ": " + rows);
    }

    @Test
    public void aRephraseShowsTheServersAnswerAndItsPasteButtonPutsItInTheField() throws Exception {
        keyboardOver("i beleive teh answer");
        open(new RephraseRequest(field.getText().toString(), "rephrase"));

        // The panel shows the AI server's rephrasing; its paste button replaces the field's text with it
        row("I believe the answer.").findViewById(R.id.action_paste).performClick();
        ImeTestStart.idle();
        assertEquals("I believe the answer.", field.getText().toString());
    }

    @Test
    public void aTranslateIsAnsweredInTheLanguageChosenInThePanelsMenu() throws Exception {
        keyboardOver("good morning my friend");
        // A language was chosen in an earlier translate panel's menu
        parts.storage.sharedPreferences.edit().putString("language", "es").apply();
        open(new TranslateRequest(field.getText().toString(), "translate"));

        assertEquals(View.VISIBLE, row("buenos días mi amigo").getVisibility());
    }
}
