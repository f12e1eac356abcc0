/*
 * Binds the seven fields of an EventRecord to Room's prepared INSERT for the events table, in the
 * column order createQuery lists. EventsDao.insert runs it inside a transaction and returns the
 * row id it produces.
 */
package com.qualeren.sdk.events.internal.data;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Inserts an {@link EventRecord} into the events table; a rowId of 0 gets a new row id. */
public final class EventInsertAdapter extends EntityInsertionAdapter<EventRecord> {

    public EventInsertAdapter(EventsDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so the AUTOINCREMENT key assigns the next id.
        // Any other rowId is stored as given, and INSERT OR ABORT fails the statement if that id
        // already exists.
        return "INSERT OR ABORT INTO `events` (`rowid`,`name`,`timestamp`,`campaign_id`,`status`,`user_id`,`payload`)"
                + " VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, EventRecord record) {
        statement.bindLong(1, record.rowId);
        statement.bindString(2, record.name);
        // The timestamp is stored as the long from getInstant(), the same number findByStatus
        // reads back into a UtcTimestamp.
        statement.bindLong(3, record.timestamp.getInstant());
        statement.bindString(4, record.campaignId);
        statement.bindString(5, record.status.value);
        statement.bindString(6, record.userId);
        statement.bindString(7, record.payload);
    }
}
