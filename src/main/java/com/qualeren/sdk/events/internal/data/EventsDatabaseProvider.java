/*
 * Builds the events database on the first getDatabase() call from the supplied builder source, and
 * returns that same instance afterwards.
 */
package com.qualeren.sdk.events.internal.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.commons.ScopeProvider;

public final class EventsDatabaseProvider {
    public final Lazy lazyDatabase;

    public EventsDatabaseProvider(ScopeProvider databaseBuilder) {
        Intrinsics.checkNotNullParameter(databaseBuilder, "databaseBuilder");
        // Kotlin's default lazy is synchronized, so concurrent first calls still build the
        // database once.
        this.lazyDatabase = kotlin.LazyKt.lazy(() -> (EventsDatabase) databaseBuilder.getScope().build());
    }

    public final EventsDatabase getDatabase() {
        // The main-thread assertion runs on every call, even when the database already exists.
        SdkUtilsKt.assertNotOnMainThread();
        return (EventsDatabase)this.lazyDatabase.getValue();
    }
}
