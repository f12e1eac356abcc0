/*
 * Runs StickerPackDownloadService directly for the "party" pack and follows the status broadcasts
 * it sends. A plain file placed where the pack's cache folder goes makes the first attempt fail.
 * Once that file is deleted, the pipeline's retry must finish the download. A final RETRY action
 * must announce the last state once more. The states list is filled by the receiver and polled by
 * idleUntil, which looks only at its last element.
 */
package app.stickers2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.vibes.VibeDownloader;

import com.calsara.keyboard.CalsaraApplication;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.FilesKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** Sticker pack downloads through StickerPackDownloadService, whose pipeline retries a failed one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class PackDownloadPipelineTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    /**
     * Waits until the most recent state is an instance of the given class, with an empty list
     * counting as not yet. Each of up to 200 rounds sleeps 50 ms and idles the main looper for 100
     * ms. On timeout it returns quietly, so each caller asserts afterwards.
     */
    private static void idleUntil(List<Object> states, Class<?> state) throws InterruptedException {
        for (int i = 0; i < 200 && (states.isEmpty() || !state.isInstance(states.get(states.size() - 1))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aFailedPackDownloadIsRetriedAndThenCompletes() throws Exception {
        // The SDK's content sync (as its sync worker runs it) fills mocha.db's vibes from the sync server.
        SdkTestStart.sync(PreferenceKey.VIBES);
        Application app = RuntimeEnvironment.getApplication();
        List<Object> states = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                states.add(intent.getSerializableExtra("progress"));
            }
        }, new IntentFilter("StickerPackDownloadService.status"));

        Intent download = new Intent(app, StickerPackDownloadService.class)
                .putExtra("action", SendStatus.DOWNLOAD).putExtra("ids", new String[] {"party"});
        // Only create() runs here, so the cache folder can be blocked before startCommand begins
        // the download. The repository is cast to VibeDownloader to reach its cacheDir.
        ServiceController<StickerPackDownloadService> controller =
                Robolectric.buildService(StickerPackDownloadService.class, download).create();
        // A file where the pack's folder goes makes the first download fail
        File folder = new File(((VibeDownloader) controller.get().stickerRepository).cacheDir, "party");
        // Removes any folder left from an earlier run so that createNewFile below returns true.
        FilesKt.deleteRecursively(folder);
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        // The finally block removes the blocking file even if waiting throws. That removal is what
        // lets the pipeline's later attempt create the folder and succeed.
        try {
            controller.startCommand(0, 1);
            idleUntil(states, DownloadError.class);
        } finally {
            folder.delete();
        }
        assertTrue(states.toString(), states.get(states.size() - 1) instanceof DownloadError);

        // The pipeline's backoff downloads the pack again
        idleUntil(states, Downloaded.class);
        assertEquals(new Downloaded("party"), states.get(states.size() - 1));
        // A successful retry leaves the pack's first sticker as a file inside the folder that was
        // blocked before.
        assertTrue(new File(folder, "sticker-party-1.png").isFile());

        // RETRY announces the last state again
        states.clear();
        // withIntent reuses the same service instance, and start id 2 marks it as a second
        // command.
        controller.withIntent(new Intent(app, StickerPackDownloadService.class).putExtra("action", SendStatus.RETRY))
                .startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one broadcast is expected after the clear above, and it must be the Downloaded
        // state.
        assertEquals(List.of(new Downloaded("party")), states);
    }
}
