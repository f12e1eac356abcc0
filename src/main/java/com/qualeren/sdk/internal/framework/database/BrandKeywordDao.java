/*
 * Gives SyncedTableWriter the brands_keywords table, its column names and a binder that fills one
 * row's statement from a BrandKeywordEntity.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

/** The writer of `brands_keywords`, the brands that the search matches by keyword. */
public final class BrandKeywordDao extends SyncedTableWriter<BrandKeywordEntity> {
    public BrandKeywordDao(RoomDatabase database) {
        super(database, "brands_keywords", new String[] {"uid", "name", "url", "image_url", "keywords", "priority"},
                (statement, brand) -> {
                    // Binder index n is the column at position n-1 of the name array. uid uses
                    // bindString, not bindText, matching its NOT NULL column.
                    statement.bindString(1, brand.uid);
                    bindText(statement, 2, brand.name);
                    bindText(statement, 3, brand.url);
                    bindText(statement, 4, brand.imageUrl);
                    bindText(statement, 5, TypeConverters.join(brand.keywords));
                    statement.bindLong(6, brand.priority);
                });
    }
}
