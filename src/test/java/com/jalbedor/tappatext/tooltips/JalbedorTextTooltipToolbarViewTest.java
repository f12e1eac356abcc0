package com.jalbedor.tappatext.tooltips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.screen.ChatPresenter;
import app.ime.bridge.ScreenNavigator;
import app.overlay.LifecycleBridge;
import app.wiring.EventGraph;
import chat.ChatTestParts;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;


import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The suggestion strip's AI text button opens the translate / spellcheck / rephrase tooltip over the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class JalbedorTextTooltipToolbarViewTest {

    @ClassRule
    public static final ExternalResource SERVERS = ChatTestParts.servers();

    private final EventGraph graphBefore = LifecycleBridge.graph;
    private CalsaraIME ime;
    private EditText field;
    private View input;

    @After
    public void restoreGraph() {
        LifecycleBridge.graph = graphBefore;
    }

    /** The keyboard over a field holding the text, online, with the strip's AI button tapped. */
    private JalbedorTextTooltipToolbarView openTooltip(String text) throws Exception {
        // The graph is built for this keyboard's components, not one left by another keyboard
        LifecycleBridge.graph = null;
        ime = ImeTestStart.create();
        ChatTestParts.online(ime);
        field = new EditText(ime);
        field.setText(text);
        field.setSelection(text.length());
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        input = ImeTestStart.bind(ime, connection, info);
        // The system's own connection to the app's field (the panel's paste writes there)
        ReflectionHelpers.setField(ime, "mStartedInputConnection", connection);
        ImeTestStart.show(input);

        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.jalbedor_text_tooltip_button).performClick();
        ImeTestStart.idle();
        JalbedorTextTooltipToolbarView tooltip = input.findViewById(R.id.jalbedor_text_tooltip_toolbar);
        assertEquals(View.VISIBLE, tooltip.getVisibility());
        return tooltip;
    }

    /** The panel's rows laid out on a full screen, waiting for the answer's row to come. */
    private RecyclerView panelList(String answer) throws Exception {
        RecyclerView list = null;
        for (int i = 0; i < 40 && (list == null || ChatTestParts.row(list, answer) == null); i++) {
            ImeTestStart.idle();
            list = ChatTestParts.chatList(input.getRootView());
        }
        return list;
    }

    @Test
    public void spellcheckPutsTheAnswerOnOfferAndATapPastesIt() throws Exception {
        JalbedorTextTooltipToolbarView tooltip = openTooltip("i beleive teh answer");

        // Spellcheck opens the chat panel with the field's text and the server's answer
        tooltip.findViewById(R.id.spellcheck_text).performClick();
        ImeTestStart.idle();
        assertTrue(((ScreenNavigator) ime.getNavigator()).peekScreen() instanceof ChatPresenter);
        RecyclerView list = panelList("I believe the answer");
        View answer = ChatTestParts.row(list, "I believe the answer");
        assertTrue(ChatTestParts.rowTexts(list).toString(), answer != null);

        // Its paste puts the answer in the field in place of the text, and the panel closes
        answer.findViewById(R.id.action_paste).performClick();
        ImeTestStart.idle();
        assertEquals("I believe the answer", field.getText().toString());
        assertEquals(null, ((ScreenNavigator) ime.getNavigator()).peekScreen());
    }
}
