package com.qualeren.sdk.events.internal.data;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m5.e0_2;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import app.prefs.x_2;

/**
 * The events database; the DAO bundle is created lazily on first use and then reused.
 */
public final class EventsDatabase_Impl extends EventsDatabase {
    public volatile EventsDaoBundle dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap map = new HashMap<>(0);
        HashMap map1 = new HashMap<>(0);
        return new InvalidationTracker(this, map, map1, "events");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new e0_2(this, 1, 4), "64756bd5172a502c2e3251cc5eff014a",
                "3d55078f7a5f9c902fe44557c2df0e76");
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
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
        map.put(EventsDaoBundle.class, Collections.emptyList());
        return map;
    }

    /**
     * Double-checked locking on the volatile field. The unlocked read skips the lock once the
     * bundle is set. The second check inside synchronized means concurrent first calls still build
     * only one bundle.
     */
    @Override
    public final EventsDaoBundle eventsDao() {
        if(this.dao != null) {
            return this.dao;
        }
        EventsDaoBundle dao;
        synchronized(this) {
            if(this.dao == null) {
                EventsDaoBundle bundle = new EventsDaoBundle();
                bundle.first = this;
                bundle.second = new u5.b_2(bundle, this, 10);
                // Adapter kind 0 deletes an event by rowid and kind 1 updates its status.
                bundle.third = new EventEntityAdapter(this, 0);
                bundle.fourth = new EventEntityAdapter(this, 1);
                bundle.fifth = new x_2(bundle, this, 3);
                this.dao = bundle;
            }
            dao = this.dao;
        }
        return dao;
    }
}
