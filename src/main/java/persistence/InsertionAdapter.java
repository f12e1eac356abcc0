package persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collection;

/**
 * Writes rows of one synced table through a Room insertion adapter: [sql] is the INSERT statement
 * (its conflict clause decides whether a row of an existing key aborts or replaces), [binder] binds
 * one row to it.
 */
public final class InsertionAdapter<T> {
    /** Binds one row to the adapter's statement. */
    public interface Binder<T> {
        void bind(SupportSQLiteStatement statement, T row);
    }

    private final EntityInsertionAdapter<T> adapter;

    public InsertionAdapter(RoomDatabase database, String sql, Binder<T> binder) {
        this.adapter = new EntityInsertionAdapter<T>(database) {
            @Override
            protected String createQuery() {
                return sql;
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, T row) {
                binder.bind(statement, row);
            }
        };
    }

    public void insert(Collection<? extends T> rows) {
        adapter.insert(rows);
    }

    /** Writes the rows, each replacing a row of the same key (the statement must be INSERT OR REPLACE). */
    public void upsert(Collection<? extends T> rows) {
        adapter.insert(rows);
    }
}
