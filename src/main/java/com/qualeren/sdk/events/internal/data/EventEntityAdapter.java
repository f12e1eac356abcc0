/*
 * Gives Room the SQL and parameter binding for one of two writes on the events table. Kind 0
 * deletes a row by rowid, and any other kind rewrites a row's rowid and status. createQuery() and
 * bind() must agree, since bind fills the query's ? placeholders by position.
 */
package com.qualeren.sdk.events.internal.data;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class EventEntityAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes an event, any other value updates its status.
    public final int kind;

    public EventEntityAdapter(EventsDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `events` WHERE `rowid` = ?";
            default:
                // UPDATE OR ABORT makes a constraint conflict abort this statement instead of
                // replacing rows.
                return "UPDATE OR ABORT `events` SET `rowid` = ?,`status` = ? WHERE `rowid` = ?";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                // The entity must be an EventRecord here; its rowId fills the only placeholder.
                statement.bindLong(1, ((EventRecord) entity).rowId);
                return;
            default:
                {
                    EventStatusUpdate update = (EventStatusUpdate) entity;
                    statement.bindLong(1, update.rowId);
                    EventStatus status = update.status;
                    Intrinsics.checkNotNullParameter(status, "status");
                    String value = status.value;
                    // A status whose value is null is written as SQL NULL.
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, value);
                    }
                    // The third placeholder is the WHERE rowid, the same id as the first, so the
                    // row keeps its rowid while its status changes.
                    statement.bindLong(3, update.rowId);
                    return;
                }
        }
    }
}
