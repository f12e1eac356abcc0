/*
 * Deletes the banners rows whose uid is in a list. It runs one compiled DELETE with a placeholder
 * per uid inside its own transaction, and closes the statement whether or not the delete succeeds.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

import java.io.IOException;
import java.util.List;

/** Removes banners by uid, as the banners sync does before it writes a diff's rows. */
public final class BannerDao {
    private final RoomDatabase database;

    public BannerDao(RoomDatabase database) {
        this.database = database;
    }

    public void deleteByUids(List<String> uids) {
        StringBuilder sql = new StringBuilder("DELETE FROM banners WHERE uid IN (");
        // appendPlaceholders writes one "?" per uid, comma-separated, so three uids give "IN
        // (?,?,?)".
        androidx.room.util.StringUtil.appendPlaceholders(sql, uids.size());
        androidx.sqlite.db.SupportSQLiteStatement statement = database.compileStatement(sql.append(")").toString());
        try {
            // SQLite parameters are 1-based, so the first uid binds at index 1.
            int index = 1;
            for (String uid : uids) {
                SyncedTableWriter.bindText(statement, index++, uid);
            }
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back.
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            closeStatement(statement);
        }
    }

    private static void closeStatement(androidx.sqlite.db.SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
            // Nothing further can be released here.
        }
    }
}
