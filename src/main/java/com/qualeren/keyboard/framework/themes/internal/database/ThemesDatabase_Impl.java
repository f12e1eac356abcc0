package com.qualeren.keyboard.framework.themes.internal.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import fi.ThemeDao;

/**
 * The themes database (themes.db) as Room would generate it: one table, themes, of installed
 * theme archives. Room.databaseBuilder finds this class by name.
 */
public final class ThemesDatabase_Impl extends ThemesDatabase {
    private volatile ThemeDao themeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                StringBuilder colors = new StringBuilder();
                for (int i = 1; i <= 19; i++) {
                    colors.append("`color").append(i).append("` INTEGER NOT NULL, ");
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`id` TEXT NOT NULL, `version` TEXT, "
                        + "`sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `name` TEXT, " + colors
                        + "`logoImage` BLOB NOT NULL, `portraitImage` BLOB NOT NULL, `landscapeImage` BLOB NOT NULL, "
                        + "PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `themes`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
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
        }, "themes_v1", "themes_v1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(openHelper).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "themes");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `themes`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ThemeDao themeDao() {
        if (themeDao == null) {
            synchronized (this) {
                if (themeDao == null) {
                    themeDao = new ThemeDao(this);
                }
            }
        }
        return themeDao;
    }
}
