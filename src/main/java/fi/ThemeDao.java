/*
 * Reads and writes the themes table through Room's low-level statement and cursor APIs. The
 * insertion adapter builds an INSERT OR REPLACE statement with one placeholder per name in COLUMNS
 * and binds a ThemeRecord's fields in that order. findById and getAll build SELECT queries over
 * the same column list and pass them to read, which turns each cursor row into a ThemeRecord by
 * position. Writes and reads both follow the order of COLUMNS, so a column added or moved there
 * must be changed in bind, in the placeholder list and in read together.
 */
package fi;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to table themes of themes.db, as Room would generate it. ThemeInstaller writes through
 * insertionAdapter inside its own transaction.
 */
public final class ThemeDao {
    /**
     * There are 27 names here, so bind positions run from 1 (id) to 27 (landscapeImage) and cursor
     * indexes in read run from 0 (id) to 26 (landscapeImage).
     */
    static final String COLUMNS = "`id`,`version`,`sortOrder`,`createdAt`,`name`,`color1`,`color2`,`color3`,`color4`,"
            + "`color5`,`color6`,`color7`,`color8`,`color9`,`color10`,`color11`,`color12`,`color13`,`color14`,`color15`,"
            + "`color16`,`color17`,`color18`,`color19`,`logoImage`,`portraitImage`,`landscapeImage`";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<ThemeRecord> insertionAdapter;

    public ThemeDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ThemeRecord>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing row on a unique or primary
                // key replaces that row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `themes` (" + COLUMNS
                        + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ThemeRecord theme) {
                statement.bindString(1, theme.id);
                // version and name are the only fields bound with an explicit SQL NULL when
                // absent; read mirrors this with isNull checks on cursor indexes 1 and 4.
                if (theme.version == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, theme.version);
                }
                statement.bindLong(3, theme.sortOrder);
                statement.bindLong(4, theme.createdAt);
                if (theme.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, theme.name);
                }
                // The nineteen colours take positions 6 to 24: color1 goes to 6+0=6 and color19 to
                // 6+18=24, which leaves 25 to 27 for the three images.
                int[] colors = {theme.color1, theme.color2, theme.color3, theme.color4, theme.color5, theme.color6,
                        theme.color7, theme.color8, theme.color9, theme.color10, theme.color11, theme.color12,
                        theme.color13, theme.color14, theme.color15, theme.color16, theme.color17, theme.color18,
                        theme.color19};
                for (int i = 0; i < colors.length; i++) {
                    statement.bindLong(6 + i, colors[i]);
                }
                statement.bindBlob(25, theme.logoImage);
                statement.bindBlob(26, theme.portraitImage);
                statement.bindBlob(27, theme.landscapeImage);
            }
        };
    }

    /** The installed theme with this id, or null. */
    public ThemeRecord findById(String id) {
        // The argument count 1 matches the single placeholder. The acquired query comes from
        // Room's pool and is released in read's finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM `themes` WHERE `id` = ?", 1);
        query.bindString(1, id);
        // With no matching row the list is empty and the result is null; if several rows match,
        // the first one read is returned.
        List<ThemeRecord> found = read(query);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every installed theme, by sort order. */
    public List<ThemeRecord> getAll() {
        // The argument count is 0 because this query has no placeholder; rows come back in
        // ascending sortOrder.
        return read(RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM `themes` ORDER BY `sortOrder`", 0));
    }

    private List<ThemeRecord> read(RoomSQLiteQuery query) {
        // Room's check, made before the blocking query runs, that the call is not issued from
        // within a suspending transaction.
        database.assertNotSuspendingTransaction();
        List<ThemeRecord> result = new ArrayList<>();
        Cursor cursor = database.query(query, null);
        try {
            // Each cursor index is the column's position in COLUMNS minus one; for example
            // sortOrder is the third name and is read at index 2. An empty result set yields an
            // empty list.
            while (cursor.moveToNext()) {
                result.add(new ThemeRecord(cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1),
                        cursor.getInt(2), cursor.getLong(3), cursor.isNull(4) ? null : cursor.getString(4),
                        cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getInt(8), cursor.getInt(9),
                        cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getInt(13), cursor.getInt(14),
                        cursor.getInt(15), cursor.getInt(16), cursor.getInt(17), cursor.getInt(18), cursor.getInt(19),
                        cursor.getInt(20), cursor.getInt(21), cursor.getInt(22), cursor.getInt(23),
                        cursor.getBlob(24), cursor.getBlob(25), cursor.getBlob(26)));
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool even when a getter or the
            // constructor throws partway through.
            cursor.close();
            query.release();
        }
        return result;
    }
}
