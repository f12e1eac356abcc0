package emoji.vibes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ime.bridge.ScreenNavigator;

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

/**
 * The emoji panel's search as a user meets it: the started app's keyboard at the bottom of a 1080 x 1920 window
 * over an app's field, the panel opened from the toolbar's button, a search typed by touching the keys where they
 * show under the search field (native graphics, so that Paint.hasGlyph sees the emoji font).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class EmojiSearchOnScreenTest {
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
        keyboard.screenshot("EmojiSearchOnScreenTest-search");

        keyboard.touch(row.getChildAt(0));
        assertEquals("\uD83D\uDE0D", keyboard.field.getText().toString());
        assertEquals("[]", uncaught.thrown.toString());
    }
}
