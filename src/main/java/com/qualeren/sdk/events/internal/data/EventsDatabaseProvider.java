package com.qualeren.sdk.events.internal.data;

import androidx.work.h0_2;

import bm.n_2;

import com.qualeren.sdk.emoji.data.ServiceFactoryLambda;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.commons.ScopeProvider;

public final class EventsDatabaseProvider {
    public final n_2 lazyDatabase;

    public EventsDatabaseProvider(ScopeProvider databaseBuilder) {
        bh.e_2.t(databaseBuilder, "databaseBuilder");
        this.lazyDatabase = h0_2.f0(new ServiceFactoryLambda(databaseBuilder, 1));
    }

    public final EventsDatabase getDatabase() {
        // Must not be called on the main thread; the assertion runs before the database value is
        // read.
        SdkUtilsKt.assertNotOnMainThread();
        return (EventsDatabase)this.lazyDatabase.getValue();
    }
}
