package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.ImeTestStart;
import com.calsara.keyboard.KeyboardOnScreen;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;
import com.qualeren.sdk.SdkTestStart;

import app.chat.screen.ChatScreenView;
import app.chat.screen.MessageListItem;
import app.ime.bridge.ScreenNavigator;
import app.wiring.EventGraph;
import chat.ChatTestParts;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import start.AndroidHost;

/** The keyboard toolbar's AI text button, tapped as the user taps it, opens the chat over the keys. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class JalbedorTextFeatureTest {
    private final EventGraph graphBefore = LifecycleBridge.graph;

    @After
    public void restoreGraph() {
        LifecycleBridge.graph = graphBefore;
    }

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    @Test
    public void theChatSendsWithTheKeyboardsEnterAndShowsTheAnswersAboveTheKeys() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AndroidHost.networkUp(app);
        // The graph is built for this keyboard, not one left by another test's keyboard
        LifecycleBridge.graph = null;
        KeyboardOnScreen keyboard = new KeyboardOnScreen(InputType.TYPE_CLASS_TEXT);
        View keys = keyboard.input.findViewById(R.id.keyboard_view);

        // The toolbar's button opens the chat in the keys' place
        JalbedorTextFeature chat = keyboard.tapToolbarButton(JalbedorTextFeature.class);
        assertTrue(((ScreenNavigator) chat.navigator).getCurrentScreen() instanceof ChatScreenView);
        EditText chatInput = keyboard.input.findViewById(R.id.input_field);
        RecyclerView list = keyboard.input.findViewById(R.id.list);
        assertTrue(KeyboardOnScreen.onScreen(list).height() > 0);

        // A touch on the chat's input brings the keys back under the chat
        keyboard.touch(chatInput);
        Rect input = KeyboardOnScreen.onScreen(chatInput);
        assertTrue(input + " above " + KeyboardOnScreen.onScreen(keys), input.height() > 0
                && input.bottom <= KeyboardOnScreen.onScreen(keys).top);

        // Two messages typed on the keys and sent with the keyboard's own Enter key
        send(keyboard, "translate good morning to spanish", "buenos días");
        send(keyboard, "translate thank you to french", "merci");
        keyboard.screenshot("JalbedorTextFeatureTest-chat");

        // The newest answer shows above the keys, and each message when the list is scrolled to it
        for (String text : new String[] {"merci", "Translate thank you to french", "buenos días", "Translate good morning to spanish"}) {
            assertAboveTheKeys(keyboard, text);
        }
        assertEquals("", chatInput.getText().toString());
        assertEquals("", keyboard.field.getText().toString());
    }

    /** The list scrolled to the message as a user scrolls: its row shows above the keys. */
    private static void assertAboveTheKeys(KeyboardOnScreen keyboard, String text) throws Exception {
        RecyclerView list = keyboard.input.findViewById(R.id.list);
        List<?> items = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof MessageListItem && ((MessageListItem) item).message.getText().equals(text)) list.scrollToPosition(i);
        }
        ImeTestStart.idle();
        View row = ChatTestParts.row(list, text);
        Rect shown = row == null ? new Rect() : KeyboardOnScreen.onScreen(row);
        Rect keys = KeyboardOnScreen.onScreen(keyboard.input.findViewById(R.id.keyboard_view));
        assertTrue(text + " at " + shown + " in " + ChatTestParts.rowTexts(list), shown.height() > 0 && shown.bottom <= keys.top);
    }

    /** Types the message on the keys, presses Enter and waits for the answer's row. */
    private static void send(KeyboardOnScreen keyboard, String message, String answer) throws Exception {
        keyboard.type(message);
        keyboard.tap(Constants.CODE_ENTER);
        RecyclerView list = keyboard.input.findViewById(R.id.list);
        for (int i = 0; i < 40 && ChatTestParts.row(list, answer) == null; i++) ImeTestStart.idle();
    }
}
