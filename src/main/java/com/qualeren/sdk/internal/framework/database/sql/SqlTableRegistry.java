package com.qualeren.sdk.internal.framework.database.sql;

/**
 * The stateless object that di.providers.ServiceProvider kind 12 builds afresh on each get().
 * No caller reads a member of it.
 */
public final class SqlTableRegistry {
}
