/*
 * Opens the emoji panel the way a tap on the toolbar's emoji button does, on an IME bound to a
 * plain EditText. The tests then check the panel's category sections, and that a tapped emoji
 * lands in the field and heads the recents. openPanel stores the field for the assertions.
 * ImeTestStart.idle() follows each click so that the work it posts has run before anything is
 * read.
 */
package emoji.vibes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import app.ime.bridge.ScreenNavigator;
import app.pack.CategoryItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The emoji panel, opened from the keyboard's toolbar over a text field (native graphics, so that
 * Paint.hasGlyph sees the emoji font).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiPanelTest {
    /**
     * Set by each openPanel call; the committed emoji is read from its text.
     */
    private EditText field;

    private VibePickerPresenter openPanel() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        int emoji = 0;
        while (!"emoji".equals(toolbar.getButtons().get(emoji).id)) emoji++;
        toolbar.shownViews.get(emoji).performClick();
        ImeTestStart.idle();
        return (VibePickerPresenter) ((ScreenNavigator) ime.getNavigator()).peekScreen();
    }

    @Test
    public void emojiButtonOpensThePanelWithItsCategorySections() throws Exception {
        VibePickerPresenter panel = openPanel();
        // One section per category of the emoji database (one of the two people categories is kept)
        assertEquals(9, panel.sections.size());
        for (Object section : panel.sections) assertTrue(section instanceof CategoryItem);
        assertTrue(panel.view != null);
    }

    @Test
    public void tappedEmojiIsCommittedAndLeadsTheRecents() throws Exception {
        VibePickerPresenter panel = openPanel();
        RecyclerView grid = ((VibesPresenter) panel.view).emojiScreenViewHandler.getBinding().vibes;
        assertTrue(grid.getAdapter() instanceof VibesEmojisAdapter);
        // The grid is measured and laid out by hand at 1080 by 800 so that RecyclerView creates
        // child views; without this pass getChildAt(0) would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 800);
        // The first item is captured before the click so the assertions compare against exactly
        // what the first cell showed.
        EmojiItemState tapped = (EmojiItemState) ((VibesEmojisAdapter) grid.getAdapter()).getCurrentList().get(0);
        grid.getChildAt(0).performClick();
        ImeTestStart.idle();

        assertEquals(tapped.emoji, field.getText().toString());
        EmojiRepository repo = ReflectionHelpers.getField(panel, "emojiRepo");
        // blockingGet waits on the repository's Single, so the recents are read only once the
        // query has completed.
        List<Emoji> recents = repo.fetchRecentEmojis().blockingGet();
        assertEquals(tapped.emoji, recents.get(0).label);
    }
}
