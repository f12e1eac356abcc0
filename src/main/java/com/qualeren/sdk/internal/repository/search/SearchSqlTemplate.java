/*
 * Base for table searches: subclasses supply readRow, updateFromRow and score, and this class
 * drives the loop over terms. search hands each item from TermQueryIterator to a
 * TermSearchFunction built from this object, the table, the optional set, num and threshold. proxy
 * must be assigned before search is called with any terms.
 */
package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import lambdas.TermSearchFunction;

import app.links.AppLog;

public abstract class SearchSqlTemplate {

    public SqlHelper sqlHelper;
    public DatabaseHolder proxy;

    public abstract Object updateFromRow(Cursor cursor, Object obj);

    public abstract double score(Object obj);

    public abstract Object readRow(Cursor cursor);

    // Queries term by term until one of them yields results.
    public final List search(SqlTable table, Collection terms, Set set, Integer num,
            Double threshold) {
        Intrinsics.checkNotNullParameter(terms, "terms");
        AppLog.logger.verbose(
                "Searching: ".concat(CollectionsKt.joinToString((Iterable) terms, ", ", "", "", -1, "...", null)));

        // With no terms, no query runs and the result is an empty list, before proxy is even
        // checked.
        if (terms.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        DatabaseHolder databaseHolder = this.proxy;
        if (databaseHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proxy");
            throw null;
        }

        TermSearchFunction searchFunction = new TermSearchFunction(this, table, set, num, threshold, 1);
        String tableName = table.table;
        Intrinsics.checkNotNullParameter(tableName, "table");
        TermQueryIterator iterator = new TermQueryIterator(databaseHolder, tableName, terms);
        ArrayList results = new ArrayList();
        // The loop stops at the first item that yields any result, so later terms are never
        // queried; if no item yields anything, the list comes back empty.
        while (results.isEmpty() && iterator.hasNext()) {
            results.addAll((Collection) searchFunction.invoke(iterator.next()));
        }
        return results;
    }
}
