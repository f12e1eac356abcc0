/*
 * Drives a full on-screen keyboard through the AI text tooltip: typing text, opening the tooltip
 * from the strip's button, then the spellcheck and translate flows, whose answers show as rows in
 * a panel over the keys. The static LifecycleBridge.graph is saved for each test, cleared before
 * the keyboard is built and restored afterwards. Both tests wait on the keyboard with bounded
 * ImeTestStart.idle loops rather than fixed delays.
 */
package com.jalbedor.tappatext.tooltips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.screen.ChatPresenter;
import app.ime.bridge.ScreenNavigator;
import app.overlay.LifecycleBridge;
import app.wiring.EventGraph;
import chat.ChatTestParts;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.ImeTestStart;
import com.calsara.keyboard.KeyboardOnScreen;
import com.qualeren.sdk.SdkTestStart;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import start.AndroidHost;

/** The suggestion strip's AI text button opens the translate / spellcheck / rephrase tooltip over the toolbar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class JalbedorTextTooltipToolbarViewTest {
    /**
     * JUnit creates a new instance for each test method, so this captures the graph as it was
     * before each test.
     */
    private final EventGraph graphBefore = LifecycleBridge.graph;

    @After
    public void restoreGraph() {
        // Puts back the graph saved before the test, so later tests see the value they had.
        LifecycleBridge.graph = graphBefore;
    }

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before the class's tests, ahead of any request the tooltip makes.
        SdkTestStart.pointAtServers();
    }

    @Test
    public void spellcheckShowsTheAnswerOverTheKeysAndItsPasteReplacesTheText() throws Exception {
        // Network is marked up before the keyboard is built.
        AndroidHost.networkUp(RuntimeEnvironment.getApplication());
        // The graph is built for this keyboard, not one left by another test's keyboard
        LifecycleBridge.graph = null;
        KeyboardOnScreen keyboard = new KeyboardOnScreen(InputType.TYPE_CLASS_TEXT);
        keyboard.type("i beleive teh answer");
        // Kept for the failure message below.
        String typed = keyboard.field.getText().toString();

        // The strip's AI button, enabled once text is typed online, opens the tooltip with its three labelled buttons
        View toolbar = keyboard.input.findViewById(R.id.toolbar);
        // Under 300 px, which at xxhdpi (3 px per dp) is under 100 dp; the message shows the
        // measured rectangle.
        assertTrue(KeyboardOnScreen.onScreen(toolbar).toString(), KeyboardOnScreen.onScreen(toolbar).height() < 300);
        keyboard.touch(keyboard.input.findViewById(R.id.jalbedor_text_tooltip_button));
        View tooltip = keyboard.input.findViewById(R.id.jalbedor_text_tooltip_toolbar);
        // Waits up to 20 idle rounds for the tooltip's horizontal translation to reach 0.
        for (int i = 0; i < 20 && tooltip.getTranslationX() != 0; i++) ImeTestStart.idle();
        // Each pair is a label id and its icon id: translate, spellcheck, rephrase.
        for (int[] button : new int[][] {{R.id.translate_text, R.id.translate_icon},
                {R.id.spellcheck_text, R.id.spellcheck_icon}, {R.id.rephrase_text, R.id.rephrase_icon}}) {
            TextView label = tooltip.findViewById(button[0]);
            ImageView icon = tooltip.findViewById(button[1]);
            // Each label has text and a non-zero laid-out width on screen.
            assertTrue(label.getText().length() > 0 && KeyboardOnScreen.onScreen(label).width() > 0);
            assertNotNull(icon.getDrawable());
            assertTrue(KeyboardOnScreen.onScreen(icon).width() > 0);
        }

        // Spellcheck opens the answer panel over the keys; the server's answer shows in it
        keyboard.touch(tooltip.findViewById(R.id.spellcheck_text));
        // The navigator's top screen must be the chat presenter once spellcheck is tapped.
        ScreenNavigator navigator = (ScreenNavigator) keyboard.ime.getNavigator();
        assertTrue(navigator.peekScreen() instanceof ChatPresenter);
        RecyclerView list = keyboard.input.findViewById(R.id.list);
        String answer = "I believe the answer";
        // Waits up to 40 idle rounds for a row holding the corrected sentence.
        for (int i = 0; i < 40 && ChatTestParts.row(list, answer) == null; i++) ImeTestStart.idle();
        keyboard.screenshot("JalbedorTextTooltipToolbarViewTest-spellcheck");
        View row = ChatTestParts.row(list, answer);
        // An empty Rect when the row is missing, so the assertion fails with the typed text and
        // the rows rather than a null dereference.
        Rect shown = row == null ? new Rect() : KeyboardOnScreen.onScreen(row);
        assertTrue(typed + ": " + ChatTestParts.rowTexts(list) + " " + shown, shown.height() > 0);
        // No error text is shown over the panel.
        assertEquals(View.GONE, keyboard.input.findViewById(R.id.top_error_text).getVisibility());

        // Its paste puts the answer in the field in place of the text, and the panel closes
        keyboard.touch(row.findViewById(R.id.action_paste));
        // The whole typed text is replaced, not appended to.
        assertEquals(answer, keyboard.field.getText().toString());
        // No screen is left on the navigator: the panel is closed.
        assertEquals(null, navigator.peekScreen());
        // the word typed before the paste is over: the keys go on after the answer
        keyboard.type(" now");
        // New keys go after the pasted answer, with no leftover composing word.
        assertEquals(answer + " now", keyboard.field.getText().toString());
    }

    @Test
    public void aFirstTranslateAsksForTheLanguageThenTranslatesIntoIt() throws Exception {
        AndroidHost.networkUp(RuntimeEnvironment.getApplication());
        // Cleared again, as in the first test, before this keyboard is built.
        LifecycleBridge.graph = null;
        KeyboardOnScreen keyboard = new KeyboardOnScreen(InputType.TYPE_CLASS_TEXT);
        keyboard.type("good morning");
        keyboard.touch(keyboard.input.findViewById(R.id.jalbedor_text_tooltip_button));
        View tooltip = keyboard.input.findViewById(R.id.jalbedor_text_tooltip_toolbar);
        for (int i = 0; i < 20 && tooltip.getTranslationX() != 0; i++) ImeTestStart.idle();

        // No language was chosen yet: the panel asks for one, and the choice brings the translation
        keyboard.touch(tooltip.findViewById(R.id.translate_text));
        // Finds the view by its visible text; on failure the message lists every text on screen.
        View spanish = KeyboardOnScreen.labelled(keyboard.input, "Spanish");
        assertNotNull(KeyboardOnScreen.texts(keyboard.input).toString(), spanish);
        keyboard.touch(spanish);
        RecyclerView list = keyboard.input.findViewById(R.id.list);
        // Waits up to 40 idle rounds for the translated row.
        for (int i = 0; i < 40 && ChatTestParts.row(list, "buenos días") == null; i++) ImeTestStart.idle();
        keyboard.screenshot("JalbedorTextTooltipToolbarViewTest-translate");
        View row = ChatTestParts.row(list, "buenos días");
        assertTrue(ChatTestParts.rowTexts(list).toString(), row != null && KeyboardOnScreen.onScreen(row).height() > 0);
        // The panel names the language that was chosen.
        assertNotNull(KeyboardOnScreen.labelled(list, "Translate to Spanish"));
    }
}
