/*
 * Builds the SDK Database lazily through the given DatabaseBuilder and returns that one instance
 * from getDatabase, get and database, each of which first calls SdkUtilsKt.assertNotOnMainThread.
 */
package com.qualeren.sdk.internal.framework.database;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.internal.SdkUtilsKt;

public final class DatabaseHolder {

    public final kotlin.Lazy database;

    public DatabaseHolder(DatabaseBuilder databaseBuilder) {
        super();

        Intrinsics.checkNotNullParameter(databaseBuilder, "databaseBuilder");
        // Kotlin's default lazy is synchronized, so concurrent first callers cause a single
        // successful build.
        this.database = kotlin.LazyKt.lazy(databaseBuilder::build);
    }

    public final Database getDatabase() {
        SdkUtilsKt.assertNotOnMainThread();
        return (Database) this.database.getValue();
    }

    /** The database, as the Kotlin callers read it. */
    public final Database get() {
        return getDatabase();
    }

    public final Database database() {
        return getDatabase();
    }
}
