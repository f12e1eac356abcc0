/*
 * Holds the Room statements that write `products_keywords`: one that empties the table and two
 * insert adapters. The adapters share the bindRow binding and differ only in conflict handling,
 * ABORT versus REPLACE. Both resolve the keyword's product inside SQL by looking up the products
 * row by uid. So products must be written before their keywords, or the lookup finds nothing.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The writer of the synced `products_keywords` rows: each keyword names its product by uid, which
 * is stored as that product's id (0 while the product is not in the table). insertAdapter adds
 * rows, updateAdapter writes a row over the one of the same uid.
 */
public final class ProductKeywordDao {
    public final RoomDatabase roomDatabase;
    public final SharedSQLiteStatement deleteAllStatement;
    public final EntityInsertionAdapter<ProductKeywordRow> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<ProductKeywordRow> updateAdapter;

    public ProductKeywordDao(RoomDatabase database) {
        this.roomDatabase = database;
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM products_keywords";
            }
        };
        this.insertAdapter = new EntityInsertionAdapter<ProductKeywordRow>(database) {
            @Override
            protected String createQuery() {
                // The third placeholder takes the product uid, and COALESCE turns a failed lookup
                // into 0. For example, a keyword naming uid p9 with no p9 in products is stored
                // with product_id 0. A null product uid never equals any uid, so it also yields 0.
                return "INSERT OR ABORT INTO products_keywords (uid, keyword, product_id) "
                        + "VALUES (?, ?, COALESCE((SELECT id FROM products WHERE uid = ?), 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ProductKeywordRow row) {
                bindRow(statement, row);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ProductKeywordRow>(database) {
            @Override
            protected String createQuery() {
                // Writes the same row as the insert adapter, but a conflicting existing row is
                // replaced instead of failing the statement.
                return "INSERT OR REPLACE INTO products_keywords (uid, keyword, product_id) "
                        + "VALUES (?, ?, COALESCE((SELECT id FROM products WHERE uid = ?), 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ProductKeywordRow row) {
                bindRow(statement, row);
            }
        };
    }

    private static void bindRow(SupportSQLiteStatement statement, ProductKeywordRow row) {
        statement.bindString(1, row.uid);
        statement.bindString(2, row.keyword);
        SyncedTableWriter.bindText(statement, 3, row.productUid);
    }
}
