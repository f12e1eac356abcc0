package emoji.vibes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.SdkTestStart;

import app.ime.bridge.ScreenNavigator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A tap on an emoji of the panel's grid, over a text field (native graphics, so Paint.hasGlyph sees the emoji font). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiTapTest {
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void tappedEmojiIsCommittedAndLeadsTheRecents() throws Exception {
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
        RecyclerView grid = ((VibesPresenter) panel.view).emojiScreenViewHandler.getBinding().vibes;
        assertTrue(grid.getAdapter() instanceof VibesEmojisAdapter);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 800);
        EmojiView first = (EmojiView) grid.getChildAt(0);
        EmojiItemState tapped = (EmojiItemState) ((VibesEmojisAdapter) grid.getAdapter()).getCurrentList().get(0);
        first.performClick();
        idle();

        assertEquals(tapped.emoji, field.getText().toString());
        java.lang.reflect.Field repo = VibePickerPresenter.class.getDeclaredField("emojiRepo");
        repo.setAccessible(true);
        List<Emoji> recents = ((EmojiRepository) repo.get(panel)).fetchRecentEmojis().blockingGet();
        assertEquals(tapped.emoji, recents.get(0).label);
    }
}
