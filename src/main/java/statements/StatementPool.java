package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import sql.SqlStatement;

/**
 * One SQL statement of a synced table's writer, compiled once and shared: acquire hands it out,
 * release gives it back for the next caller.
 */
public final class StatementPool {
    private final SharedSQLiteStatement shared;

    public StatementPool(RoomDatabase database, String sql) {
        this.shared = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return sql;
            }
        };
    }

    public SqlStatement acquire() {
        return new SqlStatement(shared.acquire());
    }

    public void release(SqlStatement statement) {
        shared.release(statement.statement);
    }
}
