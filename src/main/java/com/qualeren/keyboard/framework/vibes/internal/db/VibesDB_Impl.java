/*
 * Builds the vibes database's open helper for the recent emojis table at version 1, and lazily
 * creates one RecentEmojiDao per database instance.
 */
package com.qualeren.keyboard.framework.vibes.internal.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import db.RoomSchema;

import dao.RecentEmojiDao;

/**
 * The vibes database as Room would generate it: one table, recent_emojis(id, label,
 * last_used_time). Room.databaseBuilder finds this class by name.
 */
public final class VibesDB_Impl extends VibesDB {
    /**
     * id is the primary key, so a second row with the same id breaks that constraint rather than
     * adding a row; last_used_time is a required integer.
     */
    private static final String[] CREATE_TABLES = {"CREATE TABLE IF NOT EXISTS `recent_emojis` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, "
            + "`last_used_time` INTEGER NOT NULL, PRIMARY KEY(`id`))"};
    private static final String[] TABLES = {"recent_emojis"};

    private volatile RecentEmojiDao recentEmojiDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The callback keeps the opened database in mDatabase before starting the invalidation
        // tracker on it.
        return RoomSchema.openHelper(configuration, 1, "recent_emojis_v1", CREATE_TABLES, TABLES, db -> {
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
    public RecentEmojiDao recentEmojiDao() {
        // A DAO already set is returned without locking; otherwise the check is repeated under the
        // lock and the DAO returned while still holding it, so only one is ever made.
        if (recentEmojiDao != null) {
            return recentEmojiDao;
        }
        synchronized (this) {
            if (recentEmojiDao == null) {
                recentEmojiDao = new RecentEmojiDao(this);
            }
            return recentEmojiDao;
        }
    }
}
