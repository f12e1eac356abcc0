/*
 * Checks that VibeDownloader.downloadCreatives saves a sticker's image from a stub file server
 * into the app's files directory and returns a Vibe that points at the stored copy. A
 * ReplacementServers instance is started once for the class and closed after all its tests.
 */
package app.vibes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.qualeren.sdk.Vibe;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ReplacementServers;

@RunWith(RobolectricTestRunner.class)
public class VibeDownloaderTest {

    private static ReplacementServers servers;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port; servers.url builds addresses on it.
        servers = ReplacementServers.start(0);
    }

    @AfterClass
    public static void stop() {
        servers.close();
    }

    @Test
    public void savesAStickerOfAPackFromTheFileServerUnderFilesVibes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = servers.url("files/") + "stickers/cats/1.png";
        // Both creatives share one URL and differ only in type; the "featured_image" one is
        // expected to be dropped.
        Vibe.Creative png = new Vibe.Creative(url, "image/png", 24, 24);
        Vibe.Creative featured = new Vibe.Creative(url, "featured_image", 24, 24);
        Vibe sticker = new Vibe("sticker-cats-1", Vibe.Type.STICKER, 1714000000000L, "Cats", url, true,
                Arrays.asList(featured, png), 0.9, 0);

        Vibe saved = new VibeDownloader(context).downloadCreatives(sticker, "cats");

        // The featured image is left out; the sticker is stored as files/vibes/<pack>/<vibe id>.<type>.
        File file = new File(context.getFilesDir(), "vibes/cats/sticker-cats-1.png");
        assertEquals(1, saved.getCreatives().size());
        assertEquals("/cats/sticker-cats-1.png", saved.getCreatives().get(0).getUrl());
        assertEquals(saved.getCreatives().get(0).getUrl(), saved.getThumbnail());
        // The stored bytes must equal the file the stub server serves, read relative to the
        // working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/stickers/cats/1.png")),
                Files.readAllBytes(file.toPath()));
    }
}
