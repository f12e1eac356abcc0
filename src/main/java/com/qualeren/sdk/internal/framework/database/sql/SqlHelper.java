package com.qualeren.sdk.internal.framework.database.sql;

/** The SQL helper slot of a search template; the template reads mocha.db through its DatabaseHolder. */
public final class SqlHelper {
}
