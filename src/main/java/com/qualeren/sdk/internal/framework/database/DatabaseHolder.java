package com.qualeren.sdk.internal.framework.database;

import com.qualeren.sdk.emoji.data.ServiceFactoryLambda;
import com.qualeren.sdk.internal.SdkUtilsKt;

public final class DatabaseHolder {

    public final bm.n_2 database;

    public DatabaseHolder(DatabaseBuilder databaseBuilder) {
        super();

        bh.e_2.t(databaseBuilder, "databaseBuilder");
        // The database comes from databaseBuilder through the holder; getDatabase() reads it via
        // getValue().
        this.database = androidx.work.h0_2.f0(new ServiceFactoryLambda(databaseBuilder, 2));
    }

    public final Database getDatabase() {
        // Callers must be off the main thread; the check runs before the database is read.
        SdkUtilsKt.assertNotOnMainThread();
        return (Database) this.database.getValue();
    }
}
