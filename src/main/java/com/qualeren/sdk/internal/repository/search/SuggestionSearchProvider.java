/*
 * Maps matching suggestion rows to Suggestion results built from each row's uid. The shared search
 * template runs the search terms over a derived table of suggestion keywords joined to their
 * suggestions.
 */
package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

import com.bumptech.glide.c_2;
import com.qualeren.sdk.Suggestion;
import com.qualeren.sdk.internal.framework.database.sql.SqlTable;

import java.util.Collections;
import java.util.List;

/** The suggestions of mocha.db whose keywords contain a search term, highest priority first. */
public final class SuggestionSearchProvider extends SearchSqlTemplate implements SearchProvider {

    /**
     * There is one row per keyword of a suggestion, so a suggestion with several keywords can
     * appear in several rows, and its priority becomes the score column.
     */
    private static final SqlTable TABLE = new SqlTable(
            "(SELECT s.uid AS uid, k.keyword AS keyword, s.priority AS score FROM suggestions_keywords AS k JOIN suggestions AS s ON s.id = k.suggestion_id)");

    @Override
    public List query(RawSearchQuery query) {
        if (this.proxy == null) {
            this.proxy = c_2.c.database;
        }
        return search(TABLE, query.terms, Collections.emptySet(), null, null);
    }

    @Override
    public Object readRow(Cursor cursor) {
        return new Suggestion(text(cursor, "uid"));
    }

    @Override
    public Object updateFromRow(Cursor cursor, Object obj) {
        // A row adds nothing to a result that is already built, so the object comes back
        // unchanged.
        return obj;
    }

    @Override
    public double score(Object obj) {
        return 1.0;
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
