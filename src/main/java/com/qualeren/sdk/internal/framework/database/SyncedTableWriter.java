package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

import persistence.InsertionAdapter;
import persistence.TransactionDatabase;
import sql.SqlStatement;
import statements.StatementPool;

/**
 * The writer of one synced table of mocha.db, as its sync handler uses it: the database, the shared
 * statement that empties the table, and the adapters that insert its rows (insertAdapter aborts on a
 * row of an existing uid, upsertAdapter replaces it). The table keeps its uids unique.
 */
public class SyncedTableWriter<T> {
    public final TransactionDatabase database;
    public final StatementPool statementPool;
    public final InsertionAdapter<T> insertAdapter;
    public final InsertionAdapter<T> upsertAdapter;
    private final String table;

    /** [columns] are the table's columns that [binder] binds, in order (1-based). */
    protected SyncedTableWriter(RoomDatabase roomDatabase, String table, String[] columns, InsertionAdapter.Binder<T> binder) {
        StringBuilder names = new StringBuilder();
        StringBuilder placeholders = new StringBuilder();
        for (String column : columns) {
            names.append(names.length() == 0 ? "" : ",").append('`').append(column).append('`');
            placeholders.append(placeholders.length() == 0 ? "?" : ",?");
        }
        String into = " INTO `" + table + "` (" + names + ") VALUES (" + placeholders + ")";
        this.table = table;
        this.database = new TransactionDatabase(roomDatabase);
        this.statementPool = new StatementPool(roomDatabase, "DELETE FROM `" + table + "`");
        this.insertAdapter = new InsertionAdapter<>(roomDatabase, "INSERT OR ABORT" + into, binder);
        this.upsertAdapter = new InsertionAdapter<>(roomDatabase, "INSERT OR REPLACE" + into, binder);
    }

    /** Removes the rows whose uid appears in uids, in one transaction. */
    public void deleteByUids(java.util.List<String> uids) {
        StringBuilder query = new StringBuilder("DELETE FROM `").append(table).append("` WHERE `uid` IN (");
        androidx.room.util.StringUtil.appendPlaceholders(query, uids.size());
        query.append(")");
        SqlStatement statement = database.compileStatement(query.toString());
        int index = 1;
        for (String uid : uids) {
            if (uid == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, uid);
            }
            index++;
        }
        database.assertOpen();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    static void bindText(androidx.sqlite.db.SupportSQLiteStatement statement, int index, String text) {
        if (text == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, text);
        }
    }

    static void bindInteger(androidx.sqlite.db.SupportSQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }
}
