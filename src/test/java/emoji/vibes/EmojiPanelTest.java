package emoji.vibes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.SdkTestStart;

import app.ime.bridge.ScreenNavigator;
import app.pack.CategoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The emoji panel, opened from the keyboard's toolbar over a text field. */
@RunWith(RobolectricTestRunner.class)
public class EmojiPanelTest {
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void emojiButtonOpensThePanelWithItsCategorySections() throws Exception {
        SdkTestStart.start();
        CalsaraIME ime = Robolectric.buildService(CalsaraIME.class).create().get();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        ime.setReplacedInputConnection(field.onCreateInputConnection(info));
        ime.setReplacedEditorInfo(info);
        View input = ime.onCreateInputView();
        ime.setInputView(input);
        ime.onStartInputView(info, false);
        ime.onWindowShown();
        idle();

        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        int emoji = 0;
        while (!"emoji".equals(toolbar.getButtons().get(emoji).id)) emoji++;
        toolbar.shownViews.get(emoji).performClick();
        idle();

        VibePickerPresenter panel = (VibePickerPresenter) ((ScreenNavigator) ime.getNavigator()).peekScreen();
        // One section per category of the emoji database (one of the two people categories is kept)
        assertEquals(9, panel.sections.size());
        for (Object section : panel.sections) assertTrue(section instanceof CategoryItem);
        assertTrue(panel.view != null);
    }
}
