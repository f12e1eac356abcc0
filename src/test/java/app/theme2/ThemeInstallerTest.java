/*
 * Zips the stub aurora theme folder into a temporary archive and passes it, with a KeyboardTheme
 * describing aurora, to ThemeInstaller. It then reads the row back from an in-memory
 * ThemesDatabase and checks its name, two colours and portrait image, and that exactly one row
 * exists.
 */
package app.theme2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.room.Room;

import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.qualeren.sdk.KeyboardTheme;
import com.squareup.moshi.Moshi;

import fi.ThemeRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeInstallerTest {

    /** The theme archive the files server serves for aurora: its folder zipped. */
    private static File zipOf(File folder) throws Exception {
        // Each entry of the folder becomes an archive entry under its bare name, so the archive is
        // flat at its root.
        File zip = File.createTempFile("theme-", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File file : folder.listFiles()) {
                out.putNextEntry(new ZipEntry(file.getName()));
                out.write(Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
        }
        return zip;
    }

    @Test
    public void downloadedThemeIsInstalledIntoThemesDb() throws Exception {
        ThemesDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ThemesDatabase.class)
                .allowMainThreadQueries().build();
        KeyboardTheme theme = new KeyboardTheme("aurora", "Aurora", "4", 1, 1714000000000L, "",
                new KeyboardTheme.Urls("files/themes/aurora.zip", "logo.png", "preview.png"));
        // A relative path, resolved against the test process's working directory.
        File archive = zipOf(new File("stubs/server/data/files/themes/aurora"));

        new ThemeInstaller(new Moshi.Builder().build(), database).installTheme(theme, new FileInputStream(archive));

        ThemeRecord row = database.themeDao().findById("aurora");
        assertEquals("Aurora", row.name);
        // Colours are stored as ARGB ints, so they are compared with Color.parseColor of the
        // stub's hex values.
        assertEquals(Color.parseColor("#142850"), row.color15);
        assertEquals(Color.parseColor("#FFFFFF"), row.color19);
        assertTrue(row.portraitImage.length > 0);
        // Installing a single theme must add exactly one row.
        assertEquals(1, database.themeDao().getAll().size());
        database.close();
    }
}
