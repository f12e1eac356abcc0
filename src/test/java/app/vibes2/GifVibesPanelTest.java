package app.vibes2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.content.FileProvider;

import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.Vibe;

import app.vibes.MediaItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The GIF panel, opened from the keyboard's toolbar over a field that accepts GIFs. */
@RunWith(RobolectricTestRunner.class)
public class GifVibesPanelTest {
    private final List<InputContentInfo> committed = new ArrayList<>();
    private View input;
    private CalsaraIME ime;

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private void layout() throws InterruptedException {
        ImeTestStart.layout(input);
        idle();
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, filled with the data directory of the
     * test that first shared a file in this JVM (Robolectric gives each test a new one).
     */
    @After
    public void clearFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Starts the keyboard on a field that takes GIFs and PNGs, and taps the toolbar's GIF button. */
    private GifVibesPanel openPanel() throws Exception {
        return openPanel(new String[] {"image/gif", "image/png"}, null);
    }

    /** Starts the keyboard on a field of the app packageName taking mimeTypes, and taps the GIF button. */
    private GifVibesPanel openPanel(String[] mimeTypes, String packageName) throws Exception {
        clearFileProviderRoots();
        ime = ImeTestStart.create();
        input = ImeTestStart.bindTakingContent(ime, committed, packageName, mimeTypes);
        idle();

        return (GifVibesPanel) ImeTestStart.openFromToolbar(ime, input, item -> "gifs".equals(item.id));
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
    public void aGifForAFieldThatTakesNoImagesIsSharedToTheFieldsApp() throws Exception {
        // A chat app whose field takes no content but whose share activity receives GIFs
        String chat = "com.example.chat";
        ComponentName share = new ComponentName(chat, chat + ".ShareActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/gif");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(share, filter);

        GifVibesPanel panel = openPanel(null, chat);
        MediaItem item = null;
        for (Object suggestion : panel.suggestions) {
            if (item == null && suggestion instanceof MediaItem) item = (MediaItem) suggestion;
        }
        assertNotNull(item);
        panel.onItemSelected(item);
        Intent sent = null;
        for (int i = 0; i < 5 && sent == null; i++) {
            idle();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_SEND.equals(next.getAction())) sent = next;
            }
        }
        assertNotNull(sent);
        assertTrue(committed.isEmpty());
        assertEquals(chat, sent.getPackage());
        assertEquals("image/gif", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".fileprovider", stream.getAuthority());
    }
}
