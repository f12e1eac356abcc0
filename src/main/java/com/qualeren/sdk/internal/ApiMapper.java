package com.qualeren.sdk.internal;

import com.qualeren.sdk.internal.framework.database.TypeConverters;

/** Maps synced API fields to the form mocha.db stores them in. */
public final class ApiMapper {
    private ApiMapper() {
    }

    /** A keyword list as one column: comma-joined, null for none (TypeConverters.split reads it back). */
    public static String serialize(String[] keywords) {
        return TypeConverters.join(keywords);
    }
}
