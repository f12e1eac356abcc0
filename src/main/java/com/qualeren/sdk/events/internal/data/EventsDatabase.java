package com.qualeren.sdk.events.internal.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** The Room database "events.db": one table of tracked events waiting for upload. */
public abstract class EventsDatabase extends RoomDatabase {

    public abstract EventsDao eventsDao();

    /** Called by the open helper once the database is open. */
    final void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
