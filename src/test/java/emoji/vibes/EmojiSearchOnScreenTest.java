package emoji.vibes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.sdk.SdkTestStart;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The emoji panel's search as a user meets it: the started app's keyboard in a shown window 1080 px wide, the
 * panel opened from the toolbar's button, a search typed on the keys (native graphics, so that Paint.hasGlyph
 * sees the emoji font).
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
    public void aSearchShowsItsEmojisAndOneWithNoResultsShowsTheEmptyState() throws Exception {
        CalsaraIME ime = ImeTestStart.fromApp();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        ImeTestStart.show(input);
        VibePickerPresenter panel = (VibePickerPresenter) ImeTestStart.openFromToolbar(ime, input, item -> "emoji".equals(item.id));
        // A tap on the search field focuses it; the keys then type into it
        panel.view.getSearchField().requestFocus();
        ImeTestStart.idle();
        for (char c : "heart".toCharArray()) ImeTestStart.tap(input, c);
        ImeTestStart.idle();

        // the results row above the toolbar: the emojis whose names hold the word
        RecyclerView row = panel.view.genericScreenViewHandler.contentPreviewList;
        assertTrue(row.isShown());
        assertEquals(2, row.getChildCount());
        assertTrue(row.getChildAt(0).getHeight() > 0);
        assertEquals("[EmojiItemState(emoji=\uD83D\uDE0D, variations=[]), EmojiItemState(emoji=\u2764\uFE0F, variations=[])]",
                String.valueOf(((ContentPreviewAdapter) row.getAdapter()).getCurrentList()));

        for (int i = 0; i < 5; i++) ImeTestStart.tap(input, -5); // the delete key
        for (char c : "zzqx".toCharArray()) ImeTestStart.tap(input, c);
        ImeTestStart.idle();
        assertEquals("zzqx", panel.view.getSearchField().getText().toString());
        assertFalse(row.isShown());
        assertTrue(panel.view.genericScreenViewHandler.emptyContentPreview.isShown());
        assertTrue(ImeTestStart.findText(panel.view.genericScreenViewHandler.emptyContentPreview, "No results").isShown());
        assertEquals("[]", uncaught.thrown.toString());
    }
}
