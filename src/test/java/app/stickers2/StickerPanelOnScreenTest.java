/*
 * Starts the app's keyboard and binds it to a view that accepts only PNG content, recording each
 * committed item in the committed list. It shows the window and opens the sticker panel from the
 * toolbar button whose id is "stickers". It then checks which stickers the grid lays out, switches
 * to the Party section and back by tapping their labels, and taps the first sticker. The test
 * expects exactly one PNG commit and no uncaught exceptions.
 */
package app.stickers2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.sdk.SdkTestStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sticker panel as a user meets it: the started app's keyboard once the SDK's sync has filled the sticker
 * sections, on a field that takes PNGs, in a shown window 1080 px wide, opened from the toolbar's button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class StickerPanelOnScreenTest {
    /**
     * Collects exceptions thrown during the test, and the last assertion requires the collection
     * to be empty.
     */
    @Rule public final ImeTestStart.Uncaught uncaught = new ImeTestStart.Uncaught();
    /**
     * Filled by the bound input view when the keyboard commits content. It is an instance field,
     * so each test starts with an empty list.
     */
    private final List<InputContentInfo> committed = new ArrayList<>();

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    @Test
    public void theGridShowsTheSyncedSectionsAndATappedStickerReachesTheField() throws Exception {
        CalsaraIME ime = ImeTestStart.fromApp();
        View input = ImeTestStart.bindTakingContent(ime, committed, null, "image/png");
        ImeTestStart.show(input);
        StickersContentPresenter panel = (StickersContentPresenter) ImeTestStart.openFromToolbar(ime, input,
                item -> "stickers".equals(item.id));
        // The grid whose laid-out sticker ids every assertion below reads.
        RecyclerView grid = panel.view.genericScreenViewHandler.getBinding().vibes;
        // the synced packs' sections, the first one shown
        assertEquals(List.of("sticker-cats-1", "sticker-cats-2", "sticker-cats-3"), ImeTestStart.laidOutVibes(grid));

        // Section labels are found by their text anywhere under the window's root view.
        ImeTestStart.findText(input.getRootView(), "Party").performClick();
        ImeTestStart.idle();
        assertEquals(List.of("sticker-party-1", "sticker-party-2"), ImeTestStart.laidOutVibes(grid));
        ImeTestStart.findText(input.getRootView(), "Cats").performClick();
        ImeTestStart.idle();
        assertEquals(List.of("sticker-cats-1", "sticker-cats-2", "sticker-cats-3"), ImeTestStart.laidOutVibes(grid));

        ImeTestStart.clearFileProviderRoots();
        // The first laid-out child is sticker-cats-1, since the grid was just switched back to
        // Cats.
        grid.getChildAt(0).performClick();
        // The commit may take several idle rounds to arrive, so up to 5 are allowed.
        for (int i = 0; i < 5 && committed.isEmpty(); i++) ImeTestStart.idle();
        assertEquals(1, committed.size());
        assertEquals("image/png", committed.get(0).getDescription().getMimeType(0));
        assertTrue(committed.get(0).getContentUri().getPath().endsWith(".png"));
        // An empty collection prints as "[]", meaning nothing was thrown during the test.
        assertEquals("[]", uncaught.thrown.toString());
    }
}
