package emoji.vibes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ime.bridge.ButtonsState;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.SuggestionsState;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.ImeTestStart;
import com.calsara.keyboard.KeyboardOnScreen;
import com.qualeren.sdk.SdkTestStart;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The emoji panel as a user meets it: the started app's keyboard at the bottom of a 1080 x 1920 window over an
 * app's field, the panel opened from the toolbar's button, its categories and a search typed by touching the keys
 * where they show under the search field (native graphics, so that Paint.hasGlyph sees the emoji font).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class EmojiPanelOnScreenTest {
    @Rule public final ImeTestStart.Uncaught uncaught = new ImeTestStart.Uncaught();

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    @Test
    public void aSearchTypedOnTheKeysUnderTheFieldCommitsAFoundEmojiAndOneWithNoResultsShowsTheEmptyState() throws Exception {
        ImeTestStart.startApp();
        KeyboardOnScreen keyboard = new KeyboardOnScreen(InputType.TYPE_CLASS_TEXT);
        keyboard.tapToolbarButton(EmojiScreenPresenterImpl.class);
        VibePickerPresenter panel = (VibePickerPresenter) ((ScreenNavigator) keyboard.ime.getNavigator()).peekScreen();
        TextView search = panel.view.getSearchField();

        // A touch on the search field brings the keys back under it, and they type into it
        keyboard.touchSearchField(search);
        keyboard.type("zzqx");
        assertEquals("zzqx", search.getText().toString());
        View empty = panel.view.genericScreenViewHandler.emptyContentPreview;
        assertTrue(KeyboardOnScreen.onScreen(empty).height() > 0);
        assertTrue(ImeTestStart.findText(empty, "No results").isShown());

        for (int i = 0; i < 4; i++) keyboard.tap(-5); // the delete key
        keyboard.type("heart");
        // the results row above the toolbar: the emojis whose names hold the word
        RecyclerView row = panel.view.genericScreenViewHandler.contentPreviewList;
        assertFalse(empty.isShown());
        assertTrue(KeyboardOnScreen.onScreen(row.getChildAt(0)).height() > 0);
        assertEquals("[EmojiItemState(emoji=\uD83D\uDE0D, variations=[]), EmojiItemState(emoji=\u2764\uFE0F, variations=[])]",
                String.valueOf(((ContentPreviewAdapter) row.getAdapter()).getCurrentList()));
        keyboard.screenshot("EmojiPanelOnScreenTest-search");

        keyboard.touch(row.getChildAt(0));
        assertEquals("\uD83D\uDE0D", keyboard.field.getText().toString());
        assertEquals("[]", uncaught.thrown.toString());
    }

    /**
     * With typed text the strip stands in the toolbar's buttons: its switcher shows them, and Emoji opens the panel; its
     * category row dragged to its end, a touch on the last category shows that category and deletes nothing, and a
     * touched emoji follows the text.
     */
    @Test
    public void theStripsSwitcherReachesThePanelWhoseLastCategoryShowsAndWhoseEmojiFollowsTheText() throws Exception {
        ImeTestStart.startApp();
        KeyboardOnScreen keyboard = new KeyboardOnScreen(InputType.TYPE_CLASS_TEXT);
        keyboard.type("ok wel");
        ToolbarView toolbar = keyboard.input.findViewById(R.id.toolbar);
        assertEquals(SuggestionsState.INSTANCE, toolbar.getState());
        keyboard.screenshot("EmojiPanelOnScreenTest-strip");
        keyboard.touch(ReflectionHelpers.getField(toolbar, "keyboardButton"));
        assertEquals(ButtonsState.INSTANCE, toolbar.getState());

        keyboard.tapToolbarButton(EmojiScreenPresenterImpl.class);
        VibePickerPresenter panel = (VibePickerPresenter) ((ScreenNavigator) keyboard.ime.getNavigator()).peekScreen();
        RecyclerView sections = ((VibesPresenter) panel.view).emojiScreenViewHandler.binding2.sections;
        int last = sections.getAdapter().getItemCount() - 1;
        for (int i = 0; i < 3 && sections.findViewHolderForAdapterPosition(last) == null; i++) keyboard.swipe(sections, -800, 0);
        keyboard.touch(sections.findViewHolderForAdapterPosition(last).itemView);
        assertEquals("ok wel", keyboard.field.getText().toString());
        assertSame(panel.sections.get(panel.sections.size() - 1), panel.selectedSection);
        keyboard.screenshot("EmojiPanelOnScreenTest-last-category");

        RecyclerView grid = ((VibesPresenter) panel.view).emojiScreenViewHandler.getBinding().vibes;
        EmojiItemState touched = (EmojiItemState) ((VibesEmojisAdapter) grid.getAdapter()).getCurrentList().get(0);
        keyboard.touch(grid.getChildAt(0));
        assertEquals("ok wel" + touched.emoji, keyboard.field.getText().toString());
        assertEquals("[]", uncaught.thrown.toString());
    }
}
