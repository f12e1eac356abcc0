package app.stickers2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

import app.ime.bridge.ScreenNavigator;
import app.vibes.MediaItem;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The sticker panel, opened from the keyboard's toolbar over a field that accepts PNG and WebP images. */
@RunWith(RobolectricTestRunner.class)
public class StickersPanelTest {
    private final List<InputContentInfo> committed = new ArrayList<>();

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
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

    @Test
    public void stickerButtonOpensThePanelAndATapInsertsTheSticker() throws Exception {
        SdkTestStart.start();
        // The SDK's content sync (as its sync worker runs it) fills mocha.db's vibes from the sync server.
        SdkTestStart.sync(PreferenceKey.VIBES);

        CalsaraIME ime = ImeTestStart.create();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        InputConnection connection = new InputConnectionWrapper(field.onCreateInputConnection(info), true) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                committed.add(content);
                return true;
            }
        };
        info.contentMimeTypes = new String[] {"image/png", "image/webp"};
        View input = ImeTestStart.bind(ime, connection, info);
        idle();

        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        int stickers = 0;
        while (!"stickers".equals(toolbar.getButtons().get(stickers).id)) stickers++;
        toolbar.shownViews.get(stickers).performClick();
        idle();
        StickersContentPresenter panel = (StickersContentPresenter) ((ScreenNavigator) ime.getNavigator()).peekScreen();
        for (int i = 0; i < 5 && panel.suggestions == null; i++) idle();

        assertNotNull(String.valueOf(panel.sections), panel.suggestions);
        MediaItem item = null;
        for (Object suggestion : panel.suggestions) {
            if (item == null && suggestion instanceof MediaItem) item = (MediaItem) suggestion;
        }
        assertNotNull(String.valueOf(panel.suggestions), item);
        assertTrue(item.getVibe().getId().startsWith("sticker-"));
        clearFileProviderRoots();
        // What a tap on the sticker's cell hands the panel (the grid adapter's item callback)
        panel.onItemSelected(item);
        for (int i = 0; i < 5 && committed.isEmpty(); i++) idle();

        assertEquals(1, committed.size());
        assertEquals("image/png", committed.get(0).getDescription().getMimeType(0));
        assertEquals("content", committed.get(0).getContentUri().getScheme());
    }
}
