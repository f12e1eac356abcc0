/*
 * Runs the SDK's theme sync and builds a ThemeRepository on an in-memory ThemesDatabase. It finds
 * the offered midnight theme and first tries to download a copy with a different checksum, which
 * must be refused with nothing installed. Then it downloads the real one and expects progress
 * ending at 1.0 and midnight installed. The BaseUrls setting system property is cleared after each
 * test.
 */
package app.theme2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.room.Room;

import app.activation.config.SlideResources;
import app.theme.DownloadableTheme;
import app.theme.ResolvedTheme;

import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.sync.CampaignSuccessState;
import com.qualeren.sdk.sync.SyncResult;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themelayout.ThemesLayoutListener;

@RunWith(RobolectricTestRunner.class)
public class ThemeDownloadTest {

    @After
    public void tearDown() {
        // Removes the BaseUrls.SETTING system property so it does not carry into later tests in
        // the same JVM.
        System.clearProperty(BaseUrls.SETTING);
    }

    @Test
    public void offeredThemeIsDownloadedCheckedAndInstalledAndAWrongChecksumIsRefused() throws Exception {
        SdkTestStart.start();
        // The SDK's own sync fills its keyboard_themes table from the sync replacement, as its workers do.
        SyncResult synced = SdkTestStart.sync(PreferenceKey.KEYBOARD_THEMES);
        // The sync result must be a CampaignSuccessState, and it is printed if it is not.
        assertTrue(String.valueOf(synced), synced instanceof CampaignSuccessState);

        Context context = RuntimeEnvironment.getApplication();
        Moshi moshi = new Moshi.Builder().build();
        // In memory, so no theme is installed at the start and nothing remains after close.
        ThemesDatabase database = Room.inMemoryDatabaseBuilder(context, ThemesDatabase.class).build();
        ThemeRepository repository = new ThemeRepository(context, moshi, new ThemesLayoutListener(context), database,
                new SlideResources(context, moshi, Dispatchers.getIO()), Dispatchers.getUnconfined(), Dispatchers.getIO());
        List<DownloadableTheme> offered = repository.loadAllThemes().blockingGet();
        DownloadableTheme midnight = offered.stream().filter(theme -> theme.id.equals("midnight")).findFirst().get();
        // The offered URL is expected to be the test server's absolute address for the midnight
        // archive.
        assertEquals(SdkTestStart.servers().url("files/themes/midnight.zip"), midnight.url);

        // A file whose checksum does not match the offered one is refused and not installed.
        DownloadableTheme tampered = new DownloadableTheme(midnight.id, midnight.icon, midnight.previewImage,
                midnight.borderedPreviewImageName, midnight.url, "0000", midnight.createdAt, midnight.name);
        try {
            // blockingForEach rethrows the stream's error as a RuntimeException, whose text must
            // mention "checksum".
            repository.downloadTheme(tampered, null).blockingForEach(p -> { });
            fail("a theme with a wrong checksum was accepted");
        } catch (RuntimeException refused) {
            assertTrue(String.valueOf(refused), String.valueOf(refused).contains("checksum"));
        }
        // A refused download must leave no installed theme behind.
        assertTrue(repository.loadInstalledThemes().blockingGet().isEmpty());

        List<Float> progress = new ArrayList<>();
        // Collects every progress value the download emits, in order.
        repository.downloadTheme(midnight, null).blockingForEach(progress::add);

        // The last value must be exactly 1.0, since the delta is 0.
        assertEquals(1.0f, progress.get(progress.size() - 1), 0f);
        List<String> installed = new ArrayList<>();
        for (ResolvedTheme theme : repository.loadInstalledThemes().blockingGet()) {
            installed.add(theme.getId());
        }
        assertEquals(List.of("midnight"), installed);
        database.close();
    }
}
