/*
 * Checks StickerMimeTypeFilter, built with webp then png, against three editors' declared content
 * MIME types. The first editor accepts a webp subtype and png, the second accepts only png, and
 * the third declares none.
 */
package app.stickers2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.VibeCapability;

@RunWith(RobolectricTestRunner.class)
public class StickerMimeTypeFilterTest {

    @Test
    public void offersTheStickerTypesTheEditorAccepts() {
        // As the keyboard builds it: webp first, then png.
        StickerMimeTypeFilter filter = new StickerMimeTypeFilter(RuntimeEnvironment.getApplication(),
                Arrays.asList("image/webp", "image/png"));

        EditorInfo chat = new EditorInfo();
        EditorInfoCompat.setContentMimeTypes(chat, new String[] {"image/webp.wasticker", "image/png"});
        // The editor lists "image/webp.wasticker", yet the filter is expected to report plain
        // "image/webp". Both types come back in the filter's own order.
        assertEquals(Arrays.asList("image/webp", "image/png"), filter.getSupportedMimeTypes(chat));

        EditorInfo pngOnly = new EditorInfo();
        EditorInfoCompat.setContentMimeTypes(pngOnly, new String[] {"image/png"});
        // For a png-only editor, resolve returns a VibeCapability whose primary types hold png
        // alone.
        VibeCapability capability = filter.resolve(pngOnly);
        assertEquals(Arrays.asList("image/png"), capability.primaryTypes);

        // A plain text field of an app that receives nothing: no way to insert a sticker.
        assertNull(filter.resolve(new EditorInfo()));
    }
}
