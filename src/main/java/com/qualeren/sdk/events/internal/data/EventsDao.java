/*
 * Runs each events-table operation inside Room's transaction steps, after first calling
 * assertNotSuspendingTransaction. insert and updateStatus go through adapters built once in the
 * constructor, and markOldEvents goes through a shared statement. findByStatus uses a pooled query
 * whose rows it maps into EventRecords. Each method ends the transaction in a finally block, so
 * the work commits only if setTransactionSuccessful was reached.
 */
package com.qualeren.sdk.events.internal.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualeren.sdk.events.UtcTimestamp;

import java.util.ArrayList;
import java.util.List;

/** Reads and writes the events table of {@link EventsDatabase}. */
public final class EventsDao {
    public final EventsDatabase db;
    public final EventInsertAdapter insertAdapter;
    public final EventEntityAdapter deleteAdapter;
    public final EventEntityAdapter updateStatusAdapter;
    public final MarkOldEventsStatement markOldEventsStatement;

    public EventsDao(EventsDatabase db) {
        this.db = db;
        this.insertAdapter = new EventInsertAdapter(db);
        // Adapter kind 0 deletes an event by rowid and kind 1 updates its status.
        this.deleteAdapter = new EventEntityAdapter(db, 0);
        this.updateStatusAdapter = new EventEntityAdapter(db, 1);
        this.markOldEventsStatement = new MarkOldEventsStatement(db);
    }

    /** Stores the event and returns its new row id. */
    public long insert(EventRecord record) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // insertAndReturnId returns the id SQLite assigned, so a record with rowId 0 comes
            // back with its new id. If the insert throws, setTransactionSuccessful is skipped and
            // the work is rolled back.
            long rowId = insertAdapter.insertAndReturnId(record);
            db.setTransactionSuccessful();
            return rowId;
        } finally {
            db.endTransaction();
        }
    }

    public void updateStatus(EventStatusUpdate update) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The kind 1 adapter built in the constructor writes the update's status to the row
            // with its rowId.
            updateStatusAdapter.handle(update);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Gives every event tracked before {@code timeMillis} the status {@code status}. */
    public void markOldEvents(EventStatus status, long timeMillis) {
        db.assertNotSuspendingTransaction();
        // The shared compiled statement must be handed back through release, which the finally
        // block below does even when the update throws.
        SupportSQLiteStatement statement = markOldEventsStatement.acquire();
        statement.bindString(1, status.value);
        statement.bindLong(2, timeMillis);
        db.beginTransaction();
        try {
            // For example, markOldEvents(SUCCESS, 1000) sets "success" on every row whose
            // timestamp is below 1000. A row at exactly 1000 keeps its status.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            markOldEventsStatement.release(statement);
        }
    }

    /** The events with this status, oldest first. */
    public List<EventRecord> findByStatus(EventStatus status) {
        // Ordering by timestamp and then rowid keeps events with the same timestamp in the order
        // they were inserted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT `rowid`, `name`, `timestamp`, `campaign_id`, `status`, `user_id`, `payload`"
                        + " FROM `events` WHERE `status` = ? ORDER BY `timestamp`, `rowid`", 1);
        query.bindString(1, status.value);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query, null);
        try {
            // getCount sizes the list up front, and a query with no matches gives an empty list.
            List<EventRecord> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The column indexes 0 to 6 follow the SELECT's order. A status text that no
                // EventStatus has becomes a null status through fromValue.
                records.add(new EventRecord(
                        cursor.getInt(0),
                        cursor.getString(1),
                        new UtcTimestamp(cursor.getLong(2)),
                        cursor.getString(3),
                        EventStatus.fromValue(cursor.getString(4)),
                        cursor.getString(5),
                        cursor.getString(6)));
            }
            return records;
        } finally {
            // The cursor is closed and the query is released back to Room's pool even when mapping
            // a row throws.
            cursor.close();
            query.release();
        }
    }
}
