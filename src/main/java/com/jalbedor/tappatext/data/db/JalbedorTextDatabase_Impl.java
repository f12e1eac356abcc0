/*
 * Builds the chat messages database's open helper by handing a version of 1, a string tag, the
 * create statement and the table list to RoomSchema, and hands out one MessageDao per database
 * instance.
 */
package com.jalbedor.tappatext.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import db.RoomSchema;

import kl.MessageDao;
import kl.MessageDao_Impl;

/**
 * The AI chat's messages database (app_messages_database) as Room would generate it: one table,
 * messages. Room.databaseBuilder finds this class by name.
 */
public final class JalbedorTextDatabase_Impl extends JalbedorTextDatabase {
    /**
     * The id column is filled by SQLite through AUTOINCREMENT; every other column must be
     * non-null.
     */
    private static final String[] CREATE_TABLES = {"CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`topicId` TEXT NOT NULL, `index` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, "
            + "`sender` TEXT NOT NULL, `text` TEXT NOT NULL)"};
    private static final String[] TABLES = {"messages"};

    private volatile MessageDao messageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The callback stores the opened database in mDatabase before starting the invalidation
        // tracker on it.
        return RoomSchema.openHelper(configuration, 1, "messages_v1", CREATE_TABLES, TABLES, db -> {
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
    public MessageDao dao() {
        // Double-checked locking: the volatile field lets the unlocked first read see a finished
        // DAO, and the second check inside the lock stops two threads from each creating one.
        if (messageDao == null) {
            synchronized (this) {
                if (messageDao == null) {
                    messageDao = new MessageDao_Impl(this);
                }
            }
        }
        return messageDao;
    }
}
