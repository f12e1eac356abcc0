package com.qualeren.sdk.events.internal.data;

import androidx.room.SharedSQLiteStatement;

/**
 * Sets the status of every event tracked before a time: parameter 1 is the status value,
 * parameter 2 the time in epoch milliseconds.
 */
public final class MarkOldEventsStatement extends SharedSQLiteStatement {

    public MarkOldEventsStatement(EventsDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE `events` SET `status` = ? WHERE `timestamp` < ?";
    }
}
