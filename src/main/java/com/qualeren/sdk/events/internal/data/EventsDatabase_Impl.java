/*
 * Implements Room's database hooks for the events database. The open helper passes
 * EventsOpenHelperDelegate and two identity hashes to the configured SQLite helper factory. The
 * invalidation tracker watches the events table. No auto-migrations apply, and the only required
 * converter entry is an empty list for EventsDao. The DAO is created lazily and then reused.
 */
package com.qualeren.sdk.events.internal.data;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;


public final class EventsDatabase_Impl extends EventsDatabase {
    /**
     * volatile so the unlocked read in eventsDao() sees a DAO fully published by another thread.
     */
    public volatile EventsDao dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap map = new HashMap<>(0);
        HashMap map1 = new HashMap<>(0);
        return new InvalidationTracker(this, map, map1, "events");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper checks the identity and legacy hashes against those stored in the
        // database when it opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new EventsOpenHelperDelegate(this, 1), "64756bd5172a502c2e3251cc5eff014a",
                "3d55078f7a5f9c902fe44557c2df0e76");
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
        // Registering the RoomOpenHelper as callback routes create, upgrade and open events to the
        // delegate.
        configBuilder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration config = configBuilder.build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        map.put(EventsDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final EventsDao eventsDao() {
        // Double-checked locking: a fast path without the lock, then a re-check inside it so only
        // one EventsDao is ever created.
        if(this.dao != null) {
            return this.dao;
        }
        EventsDao dao;
        synchronized(this) {
            if(this.dao == null) {
                this.dao = new EventsDao(this);
            }
            dao = this.dao;
        }
        return dao;
    }

    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `events`");
            setTransactionSuccessful();
        } finally {
            // endTransaction runs even when the delete fails. The WAL checkpoint and VACUUM then
            // reclaim disk space. VACUUM cannot run inside a transaction, hence the check for an
            // enclosing one still open.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
