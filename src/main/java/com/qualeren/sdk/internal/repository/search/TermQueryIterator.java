package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import java.util.Collection;
import java.util.Iterator;

/**
 * Runs one query per search term against a row source of mocha.db: the rows whose keyword contains
 * the term, best score first. The term goes in as a parameter; each cursor is closed by its reader.
 */
public final class TermQueryIterator implements Iterator<Cursor> {

    private final DatabaseHolder databaseHolder;
    private final String table;
    private final Iterator<?> terms;

    public TermQueryIterator(DatabaseHolder databaseHolder, String table, Collection terms) {
        this.databaseHolder = databaseHolder;
        this.table = table;
        this.terms = terms.iterator();
    }

    @Override
    public boolean hasNext() {
        return terms.hasNext();
    }

    @Override
    public Cursor next() {
        String term = String.valueOf(terms.next());
        return databaseHolder.getDatabase().query(
                "SELECT * FROM " + table + " WHERE keyword LIKE ? ORDER BY score DESC",
                new Object[]{"%" + term + "%"});
    }
}
