package com.qualeren.sdk.internal.framework.database.sql;

/**
 * A row source of mocha.db that search reads: a table name or a parenthesised sub-select. Every
 * source has a {@code keyword} column to match the terms on and a {@code score} column to order by.
 */
public final class SqlTable {

    public final String table;

    public SqlTable(String table) {
        this.table = table;
    }

    @Override
    public String toString() {
        return table;
    }
}
