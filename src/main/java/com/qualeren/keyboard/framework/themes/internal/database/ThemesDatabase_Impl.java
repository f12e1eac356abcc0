/*
 * Builds the themes database's open helper from a create statement assembled at open time, a
 * version of 1 and the one table, and hands out one ThemeDao per database instance with
 * double-checked locking.
 */
package com.qualeren.keyboard.framework.themes.internal.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import db.RoomSchema;

import fi.ThemeDao;

/**
 * The themes database (themes.db) as Room would generate it: one table, themes, of installed
 * theme archives. Room.databaseBuilder finds this class by name.
 */
public final class ThemesDatabase_Impl extends ThemesDatabase {
    private static final String[] TABLES = {"themes"};

    private volatile ThemeDao themeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        StringBuilder colors = new StringBuilder();
        // Adds nineteen columns, color1 to color19; i = 1 gives "`color1` INTEGER NOT NULL, ", and
        // the trailing comma joins the last one to logoImage.
        for (int i = 1; i <= 19; i++) {
            colors.append("`color").append(i).append("` INTEGER NOT NULL, ");
        }
        // id is the primary key; version and name may be null, while sortOrder, createdAt, the
        // colours and the three image blobs are required.
        String[] createTables = {"CREATE TABLE IF NOT EXISTS `themes` (`id` TEXT NOT NULL, `version` TEXT, "
                + "`sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `name` TEXT, " + colors
                + "`logoImage` BLOB NOT NULL, `portraitImage` BLOB NOT NULL, `landscapeImage` BLOB NOT NULL, "
                + "PRIMARY KEY(`id`))"};
        return RoomSchema.openHelper(configuration, 1, "themes_v1", createTables, TABLES, db -> {
            mDatabase = db;
            internalInitInvalidationTracker(db);
        });
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        RoomSchema.clearAllTables(this, TABLES);
    }

    @Override
    public ThemeDao themeDao() {
        // The volatile field makes the lock-free first read see a finished DAO; the second check
        // under the lock keeps two threads from creating two.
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
