package app.overlay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import app.chat.screen.ChatScreenView;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.ToolbarItem;
import app.wiring.EventGraph;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keyboard toolbar's AI text button, tapped as the user taps it, opens the chat screen over the keys. */
@RunWith(RobolectricTestRunner.class)
public class JalbedorTextFeatureTest {
    private final EventGraph graphBefore = LifecycleBridge.graph;

    @After
    public void restoreGraph() {
        LifecycleBridge.graph = graphBefore;
    }

    @Test
    public void chatButtonOpensTheChatScreen() throws Exception {
        // The graph is built for this keyboard's components, not one left by another keyboard
        LifecycleBridge.graph = null;
        CalsaraIME ime = ImeTestStart.create();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        ImeTestStart.show(input);

        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        JalbedorTextFeature chat = null;
        for (ToolbarItem item : toolbar.getButtons()) {
            if (item instanceof JalbedorTextFeature) chat = (JalbedorTextFeature) item;
        }
        assertNotNull(chat);
        int index = toolbar.getButtons().indexOf(chat);
        if (toolbar.getHiddenButtons().contains(chat)) {
            ToolbarView.onButtonClicked(chat);
        } else {
            toolbar.shownViews.get(index).performClick();
        }
        ImeTestStart.idle();

        assertTrue(((ScreenNavigator) chat.navigator).getCurrentScreen() instanceof ChatScreenView);
        assertTrue(chat.visible);
    }
}
