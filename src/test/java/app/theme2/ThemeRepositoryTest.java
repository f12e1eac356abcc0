/*
 * Checks that a selected theme survives a restart. It syncs themes, builds a repository on a
 * file-backed themes.db, downloads and installs aurora, selects it, and closes the database. It
 * then reopens the file by name and builds a fresh repository, whose selected theme must be aurora
 * with the same keyboard background colour.
 */
package app.theme2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import app.activation.config.SlideResources;
import app.theme.DownloadableTheme;
import app.theme.ResolvedTheme;

import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.squareup.moshi.Moshi;

import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themelayout.ThemesLayoutListener;

@RunWith(RobolectricTestRunner.class)
public class ThemeRepositoryTest {

    @After
    public void tearDown() {
        System.clearProperty(BaseUrls.SETTING);
    }

    /** The repository as the app's graph builds it, on the app's themes.db file. */
    private static ThemeRepository start(Context context, ThemesDatabase database) {
        Moshi moshi = new Moshi.Builder().build();
        return new ThemeRepository(context, moshi, new ThemesLayoutListener(context), database,
                new SlideResources(context, moshi, Dispatchers.getIO()), Dispatchers.getUnconfined(), Dispatchers.getIO());
    }

    /**
     * A named, file-backed database, so rows written before close are read again when the same
     * name is opened.
     */
    private static ThemesDatabase open(Context context) {
        return Room.databaseBuilder(context, ThemesDatabase.class, "themes.db").allowMainThreadQueries().build();
    }

    @Test
    public void selectedThemeSurvivesARestart() throws Exception {
        SdkTestStart.start();
        SdkTestStart.sync(PreferenceKey.KEYBOARD_THEMES);
        Context context = RuntimeEnvironment.getApplication();
        ThemesDatabase database = open(context);
        ThemeRepository repository = start(context, database);
        DownloadableTheme aurora = repository.loadAllThemes().blockingGet().stream()
                .filter(theme -> theme.id.equals("aurora")).findFirst().get();
        // blockingSubscribe waits until the download and install finish before the installed list
        // is read.
        repository.downloadTheme(aurora, null).blockingSubscribe();
        // Takes the first installed theme, which is expected to be the aurora theme just
        // downloaded.
        ResolvedTheme installed = repository.loadInstalledThemes().blockingGet().get(0);
        repository.selectTheme(installed, false);
        // Closed before reopening, so the second instance reads only what reached the file.
        database.close();

        ThemesDatabase reopened = open(context);
        // A fresh repository on the reopened database: the selection can come only from what was
        // stored.
        ResolvedTheme selected = start(context, reopened).getSelectedTheme();

        assertEquals("aurora", selected.getId());
        // Comparing resolved resources checks that the theme's colours, not just its id, are
        // restored.
        assertEquals(installed.resources.getKeyboardBackgroundColor(), selected.resources.getKeyboardBackgroundColor());
        reopened.close();
    }
}
