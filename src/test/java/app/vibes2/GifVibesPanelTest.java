package app.vibes2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.Vibe;

import app.ime.bridge.ScreenNavigator;
import app.pack.NamedItem;
import app.vibes.MediaItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The GIF panel, opened from the keyboard's toolbar over a field that accepts GIFs. */
@RunWith(RobolectricTestRunner.class)
public class GifVibesPanelTest {
    private final List<InputContentInfo> committed = new ArrayList<>();
    private View input;

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private void layout() throws InterruptedException {
        input.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        input.layout(0, 0, 1080, input.getMeasuredHeight());
        idle();
    }

    /** Starts the keyboard on a field that takes GIFs and PNGs, and taps the toolbar's GIF button. */
    private GifVibesPanel openPanel() throws Exception {
        SdkTestStart.start();
        CalsaraIME ime = Robolectric.buildService(CalsaraIME.class).create().get();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        ime.setReplacedInputConnection(new InputConnectionWrapper(field.onCreateInputConnection(info), true) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                committed.add(content);
                return true;
            }
        });
        info.contentMimeTypes = new String[] {"image/gif", "image/png"};
        ime.setReplacedEditorInfo(info);
        input = ime.onCreateInputView();
        ime.setInputView(input);
        ime.onStartInputView(info, false);
        ime.onWindowShown();
        layout();

        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        int gifs = 0;
        while (!"gifs".equals(toolbar.getButtons().get(gifs).id)) gifs++;
        toolbar.shownViews.get(gifs).performClick();
        idle();
        return (GifVibesPanel) ((ScreenNavigator) ime.getNavigator()).peekScreen();
    }

    @Test
    public void gifButtonOpensThePanelWithTheServiceCategories() throws Exception {
        GifVibesPanel panel = openPanel();
        assertTrue(panel.view != null);
        // The replacement GIF service's categories, named with their tag
        boolean happy = false;
        for (Object section : panel.sections) {
            happy |= section instanceof NamedItem && "Happy".equals(((NamedItem) section).name);
        }
        assertTrue(String.valueOf(panel.sections), happy);
    }

    @Test
    public void tappedGifIsCommittedToTheFieldAndLeadsTheRecents() throws Exception {
        GifVibesPanel panel = openPanel();
        layout();
        assertNotNull(panel.suggestions);
        MediaItem item = null;
        for (Object suggestion : panel.suggestions) {
            if (item == null && suggestion instanceof MediaItem) item = (MediaItem) suggestion;
        }
        assertNotNull(item);
        // What a tap on the item's cell hands the panel (the grid adapter's item callback)
        panel.onItemSelected(item);
        for (int i = 0; i < 5 && committed.isEmpty(); i++) idle();

        assertEquals(1, committed.size());
        assertEquals("image/gif", committed.get(0).getDescription().getMimeType(0));
        assertEquals("content", committed.get(0).getContentUri().getScheme());
        List<Vibe> recents = MochaSdk.Gifs().getRecentGifs();
        assertFalse(recents.isEmpty());
        assertEquals(item.getVibe().getId(), recents.get(0).getId());
    }

    @Test
    public void aCategoryShowsItsGifs() throws Exception {
        GifVibesPanel panel = openPanel();
        NamedItem cat = null;
        int index = 0;
        for (int i = 0; i < panel.sections.size(); i++) {
            Object section = panel.sections.get(i);
            if (section instanceof NamedItem && "Cat".equals(((NamedItem) section).name)) {
                cat = (NamedItem) section;
                index = i;
            }
        }
        assertNotNull(String.valueOf(panel.sections), cat);

        panel.selectSection(cat, index, true);
        java.util.Set<String> shown = new java.util.TreeSet<>();
        for (int i = 0; i < 20 && shown.isEmpty(); i++) {
            idle();
            for (Object suggestion : panel.suggestions) {
                if (suggestion instanceof MediaItem) shown.add(((MediaItem) suggestion).getVibe().getId());
            }
        }
        // the GIF service's GIFs tagged "cat"
        assertEquals(java.util.Set.of("1006", "1007"), shown);
    }
}
