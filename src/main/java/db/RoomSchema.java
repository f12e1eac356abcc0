package db;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.function.Consumer;

/**
 * What the hand-written Room implementations (the _Impl classes that Room's builder looks up by
 * name) share: the open helper of a schema given as its CREATE statements, and clearing its tables.
 */
public final class RoomSchema {
    private RoomSchema() {
    }

    /**
     * The open helper of schema [version]: creates the tables, drops them on a destructive migration,
     * and on open hands the database to [onOpen] (the database's own set-up) and then to the
     * builder's callbacks.
     */
    public static SupportSQLiteOpenHelper openHelper(DatabaseConfiguration configuration, int version, String identity,
            String[] createTables, String[] tables, Consumer<SupportSQLiteDatabase> onOpen) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(version) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String sql : createTables) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : tables) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (configuration.callbacks != null) {
                    for (RoomDatabase.Callback callback : configuration.callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                onOpen.accept(db);
                if (configuration.callbacks != null) {
                    for (RoomDatabase.Callback callback : configuration.callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, identity, identity);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(openHelper).build());
    }

    /** Deletes every row of [tables] in one transaction, then checkpoints and compacts the file. */
    public static void clearAllTables(RoomDatabase database, String... tables) {
        database.assertNotMainThread();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        try {
            database.beginTransaction();
            for (String table : tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
