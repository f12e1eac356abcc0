package dao;

import android.database.Cursor;

import java.io.IOException;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data access for the Room table recent_emojis (written out as Room would generate it). An emoji
 * used again replaces its row, so its last_used_time moves it to the front.
 */
public class RecentEmojiDao {
    /** Rows kept by {@link #deleteOld()}: the most recently used ones. */
    public static final int MAX_RECENTS = 100;

    public final RoomDatabase db;

    public RecentEmojiDao(RoomDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        this.db = db;
    }

    public void insert(RecentEmoji emoji) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = db.compileStatement(
                "INSERT OR REPLACE INTO recent_emojis (id, label, last_used_time) VALUES (?, ?, ?)");
        db.beginTransaction();
        try {
            statement.bindString(1, emoji.id);
            statement.bindString(2, emoji.label);
            statement.bindLong(3, emoji.lastUsedTime);
            statement.executeInsert();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            closeStatement(statement);
        }
    }

    public int count() {
        db.assertNotSuspendingTransaction();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM recent_emojis", 0);
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Deletes every row but the {@link #MAX_RECENTS} most recently used. */
    public void deleteOld() {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = db.compileStatement(
                "DELETE FROM recent_emojis WHERE id NOT IN "
                        + "(SELECT id FROM recent_emojis ORDER BY last_used_time DESC LIMIT ?)");
        db.beginTransaction();
        try {
            statement.bindLong(1, MAX_RECENTS);
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            closeStatement(statement);
        }
    }

    private static void closeStatement(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
            // Nothing more to release.
        }
    }
}
