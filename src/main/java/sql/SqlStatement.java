package sql;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled statement of a synced table's writer: the Room statement that it binds and runs. */
public final class SqlStatement {
    public final SupportSQLiteStatement statement;

    public SqlStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /** Runs the statement and returns the number of rows it changed. */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
