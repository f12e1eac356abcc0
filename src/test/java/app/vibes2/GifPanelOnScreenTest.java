/*
 * Runs the GIF panel against the started app, which SdkTestStart points at the stub servers once
 * per class, in a 360dp-wide xxhdpi configuration. The first test binds the IME to a field taking
 * image/gif and opens the panel from the toolbar item with id "gifs". It then switches categories
 * by tapping their labels, checks the grid's laid-out vibe ids, and taps the first cell to expect
 * one committed GIF. The second test, using KeyboardOnScreen with native graphics, types a search
 * through the keys and taps a result in the preview row. It checks the field received a GIF and
 * that the back button restores the panel over the keys. Each test ends by asserting that the
 * Uncaught rule recorded no exceptions.
 */
package app.vibes2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ime.bridge.ScreenNavigator;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.calsara.keyboard.KeyboardOnScreen;
import com.qualeren.sdk.SdkTestStart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The GIF panel as a user meets it: the started app's keyboard (online, its work run) on a field that takes
 * GIFs, in a shown window 1080 px wide, the panel opened from the toolbar's button and laid out by RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class GifPanelOnScreenTest {
    @Rule public final ImeTestStart.Uncaught uncaught = new ImeTestStart.Uncaught();
    /**
     * Receives the InputContentInfo of each GIF the IME commits to the bound field;
     * bindTakingContent is handed this list.
     */
    private final List<InputContentInfo> committed = new ArrayList<>();
    private View input;
    private GifVibesPanel panel;
    private RecyclerView grid;

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    /**
     * Sets input, panel and grid for the first test, so it must run before any of them is read.
     */
    private void openPanel() throws Exception {
        CalsaraIME ime = ImeTestStart.fromApp();
        input = ImeTestStart.bindTakingContent(ime, committed, null, "image/gif");
        // The input view is shown before the panel opens, so the grid has a window to lay out in.
        ImeTestStart.show(input);
        panel = (GifVibesPanel) ImeTestStart.openFromToolbar(ime, input, item -> "gifs".equals(item.id));
        grid = panel.view.genericScreenViewHandler.getBinding().vibes;
    }

    @Test
    public void theGridShowsTwoCategoriesAndATappedGifReachesTheField() throws Exception {
        openPanel();
        assertFalse(ImeTestStart.laidOutVibes(grid).isEmpty());

        ImeTestStart.findText(input.getRootView(), "Love").performClick();
        ImeTestStart.idle();
        // the GIF service's GIFs tagged "love", laid out from the first
        assertTrue(Set.of("1003", "1007", "1010").containsAll(ImeTestStart.laidOutVibes(grid)));
        assertFalse(ImeTestStart.laidOutVibes(grid).isEmpty());
        ImeTestStart.findText(input.getRootView(), "Cat").performClick();
        ImeTestStart.idle();
        // Copying the laid-out ids into a TreeSet drops duplicates before comparing with the
        // expected set.
        assertEquals(Set.of("1006", "1007"), new TreeSet<>(ImeTestStart.laidOutVibes(grid)));

        // FileProvider's cached roots are cleared before the tap that shares a file, so they are
        // rebuilt from this test's data directory.
        ImeTestStart.clearFileProviderRoots();
        grid.getChildAt(0).performClick();
        // Up to five idle rounds for the commit, ending early once one arrives.
        for (int i = 0; i < 5 && committed.isEmpty(); i++) ImeTestStart.idle();
        assertEquals(1, committed.size());
        assertEquals("image/gif", committed.get(0).getDescription().getMimeType(0));
        assertEquals("[]", uncaught.thrown.toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSearchTypedOnTheKeysUnderTheFieldShowsItsGifsAndATappedOneReachesTheField() throws Exception {
        ImeTestStart.startApp();
        KeyboardOnScreen keyboard = new KeyboardOnScreen(InputType.TYPE_CLASS_TEXT);
        List<ContentInfo> received = new ArrayList<>();
        keyboard.field.setOnReceiveContentListener(new String[] {"image/gif"}, (view, content) -> {
            received.add(content);
            return null;
        });
        // The editor info's content types are set so the IME sees a field that accepts GIFs,
        // matching the receive listener's types.
        keyboard.ime.getCurrentInputEditorInfo().contentMimeTypes = new String[] {"image/gif"};
        keyboard.tapToolbarButton(VibesGifsToolbarButton.class);
        // peekScreen returns the navigator's top screen, which after the tap is the GIF panel.
        GifVibesPanel panel = (GifVibesPanel) ((ScreenNavigator) keyboard.ime.getNavigator()).peekScreen();
        TextView search = panel.view.getSearchField();
        View keys = keyboard.input.findViewById(R.id.keyboard_view);

        // A touch on the search field brings the keys back under it, and they type into it
        keyboard.touchSearchField(search);
        keyboard.type("love");
        assertEquals("love", search.getText().toString());
        // the row above the toolbar shows the GIF service's GIFs tagged "love"
        RecyclerView row = panel.view.genericScreenViewHandler.contentPreviewList;
        // onScreen gives the row's on-screen rectangle; a positive height means it is shown.
        assertTrue(KeyboardOnScreen.onScreen(row).height() > 0);
        assertEquals(Set.of("1003", "1007", "1010"), new TreeSet<>(ImeTestStart.laidOutVibes(row)));
        keyboard.screenshot("GifPanelOnScreenTest-search");

        ImeTestStart.clearFileProviderRoots();
        keyboard.touch(row.getChildAt(0));
        for (int i = 0; i < 5 && received.isEmpty(); i++) ImeTestStart.idle();
        assertEquals(1, received.size());
        assertEquals("image/gif", received.get(0).getClip().getDescription().getMimeType(0));

        // Its back button gives the panel back: over the keys at their height, the grid laid out
        keyboard.touch(panel.view.genericScreenViewHandler.getBinding().searchBackButton);
        // Advances the main looper's clock by one second so delayed work from the back tap runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(search.isFocused());
        View content = (View) panel.view.genericScreenViewHandler.getBinding().getRoot().getParent();
        ViewGroup inputView = (ViewGroup) keys.getParent();
        // A higher child index in the input view means the panel content is drawn over the keys.
        assertTrue(inputView.indexOfChild(content) > inputView.indexOfChild(keys));
        assertEquals(keys.getHeight(), content.getHeight());
        assertFalse(ImeTestStart.laidOutVibes(panel.view.genericScreenViewHandler.getBinding().vibes).isEmpty());
        assertEquals("[]", uncaught.thrown.toString());
    }
}
