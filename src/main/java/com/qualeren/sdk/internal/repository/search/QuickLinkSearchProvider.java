/*
 * Turns quick-link rows into QuickLink results by passing the search terms and a derived table of
 * the quicklinks columns to the shared search template, with readRow mapping each row.
 */
package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

import com.bumptech.glide.c_2;
import com.qualeren.sdk.MochaLink;
import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.internal.framework.database.sql.SqlTable;

import java.util.Collections;
import java.util.List;

/** The quick links of mocha.db whose keywords contain a search term. */
public final class QuickLinkSearchProvider extends SearchSqlTemplate implements SearchProvider {

    /**
     * The keywords column is renamed to keyword, the name the other providers' derived tables also
     * use for their keyword column.
     */
    private static final SqlTable TABLE = new SqlTable(
            "(SELECT uid, title, url, icon_url, category, keywords AS keyword, score FROM quicklinks)");

    @Override
    public List query(RawSearchQuery query) {
        if (this.proxy == null) {
            this.proxy = c_2.c.database;
        }
        return search(TABLE, query.terms, Collections.emptySet(), null, null);
    }

    @Override
    public Object readRow(Cursor cursor) {
        return new QuickLink(text(cursor, "uid"), text(cursor, "title"), new MochaLink(text(cursor, "url")),
                text(cursor, "icon_url"), text(cursor, "category"), null);
    }

    @Override
    public Object updateFromRow(Cursor cursor, Object obj) {
        return obj;
    }

    @Override
    public double score(Object obj) {
        return 1.0;
    }

    /**
     * A missing column throws IllegalArgumentException; a NULL column gives null, which readRow
     * passes on, so a row without a url still gets a MochaLink of null.
     */
    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
