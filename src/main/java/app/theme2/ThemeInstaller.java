package app.theme2;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;

import androidx.lifecycle.i1_2;

import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme;
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.qualeren.sdk.KeyboardTheme;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.events.internal.data.EventsDaoBundle;

import java.io.FileInputStream;
import java.util.LinkedHashMap;
import java.util.zip.ZipInputStream;

import app.callbacks.MultiCallback;
import fi.ThemeDao;
import fi.ThemeRecord;
import androidx.room.RoomDatabase;

/**
 * Reads a theme archive and stores its config, colours and images as one ThemeRecord row.
 */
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
     * A missing colour becomes -16777216, which is 0xFF000000, opaque black. A malformed string
     * makes Color.parseColor throw IllegalArgumentException, which aborts the install before
     * anything is written.
     */
    public static int parseColor(String str) {
        if (str == null) {
            return -16777216;
        }
        return Color.parseColor(str);
    }

    public final void installTheme(KeyboardTheme kbTheme, FileInputStream fileInputStream) throws MochaSdkException {
        Intrinsics.checkNotNullParameter(kbTheme, "kbTheme");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
        KeyboardConfigTheme keyboardConfigTheme;
        // Reads the theme config from the archive, collecting its images into the map; the stream is closed either way.
        try {
            i1_2 entrySource = new i1_2(zipInputStream, 23);
            MultiCallback callback = new MultiCallback(13, this, zipInputStream, linkedHashMap);
            keyboardConfigTheme = (KeyboardConfigTheme) ap.m_2.u1(ap.m_2.w1(ap.o_2.p1(entrySource), callback));
            if (keyboardConfigTheme == null) {
                throw new MochaSdkException("Error extracting theme config");
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(zipInputStream, th);
            }
        }
        // Close on the normal path; the catch above closes with the failure attached instead.
        kotlin.io.CloseableKt.closeFinally(zipInputStream, null);
        String logoName = keyboardConfigTheme.kb_toolbar_items_logo;
        // Images are keyed by file name, and the config names them without the suffix. For
        // example, logo "star" is looked up as "star.png".
        byte[] logoImage = logoName != null ? (byte[]) linkedHashMap.get(logoName.concat(".png")) : null;
        // A missing name or entry becomes an empty array, so the record never holds null image
        // bytes.
        if (logoImage == null) {
            logoImage = new byte[0];
        }
        String portraitName = keyboardConfigTheme.kb_wallpaper_portrait;
        byte[] portraitImage = portraitName != null ? (byte[]) linkedHashMap.get(portraitName.concat(".png")) : null;
        if (portraitImage == null) {
            portraitImage = new byte[0];
        }
        String landscapeName = keyboardConfigTheme.kb_wallpaper_landscape;
        byte[] landscapeImage = landscapeName != null ? (byte[]) linkedHashMap.get(landscapeName.concat(".png")) : null;
        if (landscapeImage == null) {
            landscapeImage = new byte[0];
        }
        // The bundle carries the theme in database and the config in insertAdapter. The logo,
        // portrait and landscape images go in deleteAdapter, updateAdapter and queryAdapter, in
        // that order.
        EventsDaoBundle bundle = new EventsDaoBundle();
        bundle.database = kbTheme;
        bundle.insertAdapter = keyboardConfigTheme;
        bundle.deleteAdapter = logoImage;
        bundle.updateAdapter = portraitImage;
        bundle.queryAdapter = landscapeImage;
        ThemeDao dao = this.database.themeDao();
        String id = ((KeyboardTheme) bundle.database).getId();
        String version = ((KeyboardTheme) bundle.database).getVersion();
        int sortOrder = ((KeyboardTheme) bundle.database).getSortOrder();
        long createdAt = ((KeyboardTheme) bundle.database).getCreatedAt();
        String name = ((KeyboardTheme) bundle.database).getName();
        // All nineteen colours are parsed before any database call, so a bad colour leaves the
        // database untouched.
        int color1 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb1_toolbar_items_color);
        int color2 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb2_toolbar_active_item_color);
        int color3 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb3_toolbar_bg_color);
        int color4 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb4_main_elements_color);
        int color5 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb5_secondary_elements_color);
        int color6 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb6_misc_elements_color);
        int color7 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb7_keyborders_bg_color);
        int color8 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb8_keyborders_text_color);
        int color9 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb9_no_keyborders_text_color);
        int color10 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb10_neutral_status_color);
        int color11 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb11_good_status_color);
        int color12 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb12_warning_status_color);
        int color13 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb13_bad_status_color);
        int color14 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb14_main_color_foreground_color);
        int color15 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb15_keyboard_background_color);
        int color16 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb16_keyboard_cards_color);
        int color17 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb17_abc_items_color);
        int color18 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb18_abc_bar_background_color);
        int color19 = parseColor(((KeyboardConfigTheme) bundle.insertAdapter).kb19_keyboard_text_color);
        byte[] logoBytes = (byte[]) bundle.deleteAdapter;
        byte[] portraitBytes = (byte[]) bundle.updateAdapter;
        byte[] landscapeBytes = (byte[]) bundle.queryAdapter;
        // Argument order must match the ThemeRecord constructor. The colours are all ints, so a
        // swapped pair still compiles.
        ThemeRecord themeData = new ThemeRecord(id, version, sortOrder, createdAt, name, color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12, color13, color14, color15, color16, color17, color18, color19, logoBytes, portraitBytes, landscapeBytes);
        RoomDatabase roomDatabase = (RoomDatabase) dao.database;
        // b() and c() run before the insert. r() runs only if the insert returns normally, and l()
        // always runs, so a thrown insert skips r() but still reaches l().
        roomDatabase.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase2 = (RoomDatabase) dao.database;
        roomDatabase2.beginTransaction();
        try {
            ((androidx.room.EntityInsertionAdapter) dao.insertionAdapter).insert(themeData);
            ((RoomDatabase) dao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
        }
    }
}
