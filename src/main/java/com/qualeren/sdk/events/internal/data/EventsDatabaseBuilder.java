/*
 * Supplies a Room builder for EventsDatabase stored in the file events.db under the given context.
 * Each getScope() call returns a new, unbuilt builder.
 */
package com.qualeren.sdk.events.internal.data;

import android.content.Context;

import com.qualeren.sdk.internal.commons.ScopeProvider;

import androidx.room.RoomDatabase;
import androidx.room.Room;

public final class EventsDatabaseBuilder implements ScopeProvider {
    public final Context context;

    public EventsDatabaseBuilder(Context context) {
        this.context = context;
    }

    @Override
    public final RoomDatabase.Builder getScope() {
        return Room.databaseBuilder(this.context, EventsDatabase.class, "events.db");
    }
}
