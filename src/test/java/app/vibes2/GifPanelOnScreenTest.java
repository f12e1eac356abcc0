package app.vibes2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.search.EmptyResultsAdapter;

import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.sdk.SdkTestStart;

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

/**
 * The GIF panel as a user meets it: the started app's keyboard (online, its work run) on a field that takes
 * GIFs, in a shown window 1080 px wide, the panel opened from the toolbar's button and laid out by RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class GifPanelOnScreenTest {
    @Rule public final ImeTestStart.Uncaught uncaught = new ImeTestStart.Uncaught();
    private final List<InputContentInfo> committed = new ArrayList<>();
    private View input;
    private GifVibesPanel panel;
    private RecyclerView grid;

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    private void openPanel() throws Exception {
        CalsaraIME ime = ImeTestStart.fromApp();
        input = ImeTestStart.bindTakingContent(ime, committed, null, "image/gif");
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
        assertEquals(Set.of("1006", "1007"), new TreeSet<>(ImeTestStart.laidOutVibes(grid)));

        ImeTestStart.clearFileProviderRoots();
        grid.getChildAt(0).performClick();
        for (int i = 0; i < 5 && committed.isEmpty(); i++) ImeTestStart.idle();
        assertEquals(1, committed.size());
        assertEquals("image/gif", committed.get(0).getDescription().getMimeType(0));
        assertEquals("[]", uncaught.thrown.toString());
    }

    @Test
    public void aSearchShowsItsGifsAndOneWithNoResultsShowsTheEmptyState() throws Exception {
        openPanel();
        // A tap on the search field focuses it; the keys then type into it
        panel.view.getSearchField().requestFocus();
        ImeTestStart.idle();
        for (char c : "love".toCharArray()) ImeTestStart.tap(input, c);
        ImeTestStart.idle();
        assertEquals("love", panel.view.getSearchField().getText().toString());
        // the grid and the results row above the toolbar show the GIF service's GIFs tagged "love"
        Set<String> love = Set.of("1003", "1007", "1010");
        RecyclerView row = panel.view.genericScreenViewHandler.contentPreviewList;
        assertTrue(row.isShown());
        assertEquals(love, new TreeSet<>(ImeTestStart.laidOutVibes(row)));
        assertFalse(ImeTestStart.laidOutVibes(grid).isEmpty());
        assertTrue(love.containsAll(ImeTestStart.laidOutVibes(grid)));

        for (int i = 0; i < 4; i++) ImeTestStart.tap(input, -5); // the delete key
        for (char c : "zzqx".toCharArray()) ImeTestStart.tap(input, c);
        ImeTestStart.idle();
        assertEquals("zzqx", panel.view.getSearchField().getText().toString());
        // the grid says so, and the row above the toolbar gives way to the empty state
        assertTrue(grid.getAdapter() instanceof EmptyResultsAdapter);
        assertNotNull(ImeTestStart.findText(grid, "No results"));
        assertFalse(row.isShown());
        assertTrue(panel.view.genericScreenViewHandler.emptyContentPreview.isShown());
        assertEquals("[]", uncaught.thrown.toString());
    }
}
