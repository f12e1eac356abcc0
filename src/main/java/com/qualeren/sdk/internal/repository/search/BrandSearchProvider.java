/*
 * Finds brands for the search terms by running the shared search template over a derived table of
 * products joined to their keywords. readRow turns each matching row into a Brand that uses the
 * brand name for all three of its text fields.
 */
package com.qualeren.sdk.internal.repository.search;

import android.database.Cursor;

import com.bumptech.glide.c_2;
import com.qualeren.sdk.Brand;
import com.qualeren.sdk.MochaLink;
import com.qualeren.sdk.internal.framework.database.sql.SqlTable;

import java.util.Collections;
import java.util.List;

/** The brands of mocha.db's products that a search term names in the products' keywords. */
public final class BrandSearchProvider extends SearchSqlTemplate implements SearchProvider {

    /**
     * DISTINCT applies to brand, keyword and priority together, so one brand can come back in
     * several rows; the IS NOT NULL filter keeps readRow from building a nameless brand.
     */
    private static final SqlTable TABLE = new SqlTable(
            "(SELECT DISTINCT p.brand AS brand, k.keyword AS keyword, p.priority AS score FROM products_keywords AS k JOIN products AS p ON p.id = k.product_id WHERE p.brand IS NOT NULL)");

    @Override
    public List query(RawSearchQuery query) {
        if (this.proxy == null) {
            this.proxy = c_2.c.database;
        }
        return search(TABLE, query.terms, Collections.emptySet(), null, null);
    }

    @Override
    public Object readRow(Cursor cursor) {
        String brand = text(cursor, "brand");
        return new Brand(brand, brand, brand, null, new MochaLink(null), null, null, null);
    }

    @Override
    public Object updateFromRow(Cursor cursor, Object obj) {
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
