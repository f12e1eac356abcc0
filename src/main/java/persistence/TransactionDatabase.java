package persistence;

import androidx.room.RoomDatabase;

import sql.SqlStatement;

/** The Room database that a synced table's writer runs its statements and transactions on. */
public final class TransactionDatabase {
    public final RoomDatabase database;

    public TransactionDatabase(RoomDatabase database) {
        this.database = database;
    }

    /** Fails when called inside a suspending (coroutine) transaction, as Room's DAOs do before a write. */
    public void assertOpen() {
        database.assertNotSuspendingTransaction();
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public SqlStatement compileStatement(String sql) {
        return new SqlStatement(database.compileStatement(sql));
    }
}
