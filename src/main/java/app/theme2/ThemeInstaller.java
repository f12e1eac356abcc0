/*
 * Installs a downloaded theme archive into the themes database. installTheme hands the zip stream
 * to readArchive, which parses the JSON entry with Moshi and gathers every other entry as image
 * bytes keyed by file name. It then picks the logo and two wallpaper images named by the config
 * and turns the nineteen config colour strings into ints with parseColor. Finally it writes one
 * ThemeRecord inside a Room transaction.
 */
package app.theme2;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;


import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme;
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.qualeren.sdk.KeyboardTheme;
import com.qualeren.sdk.MochaSdkException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.LinkedHashMap;
import java.util.zip.ZipInputStream;

import fi.ThemeDao;
import fi.ThemeRecord;
import androidx.room.RoomDatabase;

public final class ThemeInstaller {
    public final com.squareup.moshi.Moshi moshi;
    public final ThemesDatabase database;

    public ThemeInstaller(com.squareup.moshi.Moshi moshi, ThemesDatabase database) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(database, "database");
        this.moshi = moshi;
        this.database = database;
    }

    /**
     * Turns a colour string from the config into an ARGB int; Color.parseColor accepts forms like
     * "#RRGGBB" and "#AARRGGBB", so "#FF0000" gives 0xFFFF0000, that is -65536.
     */
    public static int parseColor(String str) {
        if (str == null) {
            // A missing colour falls back to this fixed value instead of reaching
            // Color.parseColor, which cannot take null.
            return -16777216;
        }
        // An unparseable string makes Color.parseColor throw IllegalArgumentException, which
        // aborts installTheme before anything is written to the database.
        return Color.parseColor(str);
    }

    /**
     * The stream must be positioned at the start of a zip archive; it is wrapped and closed here,
     * which also closes the stream passed in.
     */
    public final void installTheme(KeyboardTheme kbTheme, FileInputStream fileInputStream) throws MochaSdkException, IOException {
        Intrinsics.checkNotNullParameter(kbTheme, "kbTheme");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
        KeyboardConfigTheme keyboardConfigTheme;
        // Reads the theme config from the archive, collecting its images into the map; the stream is closed either way.
        try {
            keyboardConfigTheme = readArchive(zipInputStream, linkedHashMap);
            // A missing config is thrown inside the try, so the catch below still closes the
            // stream before the exception leaves.
            if (keyboardConfigTheme == null) {
                throw new MochaSdkException("Error extracting theme config");
            }
        } catch (Throwable th) {
            try {
                // Rethrowing inside try-finally lets closeFinally close the stream and attach any
                // close failure to th as a suppressed exception, so th is still the one that
                // propagates.
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(zipInputStream, th);
            }
        }
        // On success the stream is closed with no cause, so an error from close itself propagates.
        kotlin.io.CloseableKt.closeFinally(zipInputStream, null);
        String logoName = keyboardConfigTheme.getKb_toolbar_items_logo();
        // The config names images without an extension and the map holds file names, so a logo
        // named "brand" is looked up as "brand.png"; an entry stored as "brand.jpg" never matches.
        byte[] logoImage = logoName != null ? (byte[]) linkedHashMap.get(logoName.concat(".png")) : null;
        // A missing name or a missing entry becomes an empty array, so all three image slots below
        // get non-null arrays.
        if (logoImage == null) {
            logoImage = new byte[0];
        }
        String portraitName = keyboardConfigTheme.getKb_wallpaper_portrait();
        byte[] portraitImage = portraitName != null ? (byte[]) linkedHashMap.get(portraitName.concat(".png")) : null;
        if (portraitImage == null) {
            portraitImage = new byte[0];
        }
        String landscapeName = keyboardConfigTheme.getKb_wallpaper_landscape();
        byte[] landscapeImage = landscapeName != null ? (byte[]) linkedHashMap.get(landscapeName.concat(".png")) : null;
        if (landscapeImage == null) {
            landscapeImage = new byte[0];
        }
        // The bundle carries the theme in first and the config in second. The logo, portrait and
        // landscape images go in third, fourth and fifth, in that order.
        EventsDaoBundle bundle = new EventsDaoBundle();
        bundle.first = kbTheme;
        bundle.second = keyboardConfigTheme;
        bundle.third = logoImage;
        bundle.fourth = portraitImage;
        bundle.fifth = landscapeImage;
        ThemeDao dao = this.database.themeDao();
        String id = ((KeyboardTheme) bundle.first).getId();
        String version = ((KeyboardTheme) bundle.first).getVersion();
        int sortOrder = ((KeyboardTheme) bundle.first).getSortOrder();
        long createdAt = ((KeyboardTheme) bundle.first).getCreatedAt();
        String name = ((KeyboardTheme) bundle.first).getName();
        int color1 = parseColor(((KeyboardConfigTheme) bundle.second).getKb1_toolbar_items_color());
        int color2 = parseColor(((KeyboardConfigTheme) bundle.second).getKb2_toolbar_active_item_color());
        int color3 = parseColor(((KeyboardConfigTheme) bundle.second).getKb3_toolbar_bg_color());
        int color4 = parseColor(((KeyboardConfigTheme) bundle.second).getKb4_main_elements_color());
        int color5 = parseColor(((KeyboardConfigTheme) bundle.second).getKb5_secondary_elements_color());
        int color6 = parseColor(((KeyboardConfigTheme) bundle.second).getKb6_misc_elements_color());
        int color7 = parseColor(((KeyboardConfigTheme) bundle.second).getKb7_keyborders_bg_color());
        int color8 = parseColor(((KeyboardConfigTheme) bundle.second).getKb8_keyborders_text_color());
        int color9 = parseColor(((KeyboardConfigTheme) bundle.second).getKb9_no_keyborders_text_color());
        int color10 = parseColor(((KeyboardConfigTheme) bundle.second).getKb10_neutral_status_color());
        int color11 = parseColor(((KeyboardConfigTheme) bundle.second).getKb11_good_status_color());
        int color12 = parseColor(((KeyboardConfigTheme) bundle.second).getKb12_warning_status_color());
        int color13 = parseColor(((KeyboardConfigTheme) bundle.second).getKb13_bad_status_color());
        int color14 = parseColor(((KeyboardConfigTheme) bundle.second).getKb14_main_color_foreground_color());
        int color15 = parseColor(((KeyboardConfigTheme) bundle.second).getKb15_keyboard_background_color());
        int color16 = parseColor(((KeyboardConfigTheme) bundle.second).getKb16_keyboard_cards_color());
        int color17 = parseColor(((KeyboardConfigTheme) bundle.second).getKb17_abc_items_color());
        int color18 = parseColor(((KeyboardConfigTheme) bundle.second).getKb18_abc_bar_background_color());
        int color19 = parseColor(((KeyboardConfigTheme) bundle.second).getKb19_keyboard_text_color());
        byte[] logoBytes = (byte[]) bundle.third;
        byte[] portraitBytes = (byte[]) bundle.fourth;
        byte[] landscapeBytes = (byte[]) bundle.fifth;
        // Argument order matters here: id, version, sortOrder, createdAt and name come first, then
        // the nineteen colours Kb1 through Kb19, then the logo, portrait and landscape bytes.
        ThemeRecord themeData = new ThemeRecord(id, version, sortOrder, createdAt, name, color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12, color13, color14, color15, color16, color17, color18, color19, logoBytes, portraitBytes, landscapeBytes);
        RoomDatabase roomDatabase = (RoomDatabase) dao.database;
        // Throws if Room finds this blocking call running in a context inherited from a suspending
        // transaction, before any write starts.
        roomDatabase.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase2 = (RoomDatabase) dao.database;
        // The insert commits only if setTransactionSuccessful runs; if insert throws,
        // endTransaction in the finally block rolls it back and the exception propagates.
        roomDatabase2.beginTransaction();
        try {
            ((androidx.room.EntityInsertionAdapter) dao.insertionAdapter).insert(themeData);
            ((RoomDatabase) dao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
        }
    }

    /**
     * Reads every entry of the archive: the .json entry is the theme config, any other file is an
     * image kept in images under its file name. Returns null when the archive holds no config.
     */
    private KeyboardConfigTheme readArchive(ZipInputStream zip, Map<String, byte[]> images) throws IOException {
        // Stays null until a .json entry is parsed; with several .json entries, the last one
        // parsed wins.
        KeyboardConfigTheme config = null;
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            if (entry.isDirectory()) {
                continue;
            }
            // Keeps only the part after the last '/', so "theme/img/logo.png" becomes "logo.png";
            // a name with no '/' gives lastIndexOf -1 and is kept whole. Entries with the same
            // file name in different folders collide, and the later one replaces the earlier.
            String name = entry.getName().substring(entry.getName().lastIndexOf('/') + 1);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // ZipInputStream.read returns -1 at the end of the current entry, which ends the loop;
            // each entry is held fully in memory.
            while ((read = zip.read(buffer)) > 0) {
                bytes.write(buffer, 0, read);
            }
            if (name.endsWith(".json")) {
                // The whole entry is decoded as UTF-8 text, and a malformed config makes fromJson
                // throw out of installTheme.
                config = moshi.adapter(KeyboardConfigTheme.class).fromJson(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            } else {
                // Any non-JSON entry is kept as an image, whatever its extension.
                images.put(name, bytes.toByteArray());
            }
        }
        return config;
    }
}
