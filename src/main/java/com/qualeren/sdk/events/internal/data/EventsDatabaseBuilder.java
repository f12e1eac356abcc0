package com.qualeren.sdk.events.internal.data;

import android.content.Context;

import com.qualeren.sdk.internal.commons.ScopeProvider;

import r4.g0_2;
import r4.k_2;

public final class EventsDatabaseBuilder implements ScopeProvider {
    public final Context context;

    public EventsDatabaseBuilder(Context context) {
        this.context = context;
    }

    @Override
    public final g0_2 getScope() {
        // Requests a builder for EventsDatabase under the name "events.db".
        return k_2.a(this.context, EventsDatabase.class, "events.db");
    }
}
