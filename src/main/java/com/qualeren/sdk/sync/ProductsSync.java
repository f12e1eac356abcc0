/*
 * Keeps the products table, its keyword rows and its search helper tables in step with sync data,
 * using the WorkQueryBuilder from database.productDao(). deleteCampaignRows empties products and
 * then calls clearFtsTable for products_fts, and insertRows deletes products by uid. replaceRows
 * maps each ApiProduct to a ProductEntity, inserts them, then uses the returned row ids to insert
 * ProductKeywordEntity rows. applyRows sends incremental data down that same path, and
 * onSyncDatabase clears and refills the products spellfix tables with three raw statements.
 */
package com.qualeren.sdk.sync;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.ApiMapper;
import com.qualeren.sdk.internal.framework.api.response.ApiProduct;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.ProductEntity;
import com.qualeren.sdk.internal.framework.database.ProductKeywordEntity;
import com.qualeren.sdk.internal.framework.database.WorkQueryBuilder;

import app.di2.CommonUtilsKt;

import java.util.ArrayList;
import java.util.List;

/** Syncs the products table */
public final class ProductsSync extends AbstractSyncTask {
    @Override
    public final void deleteCampaignRows(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        WorkQueryBuilder queries = database.productDao();
        androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) queries.roomDatabase;
        roomDatabase.assertNotSuspendingTransaction();
        // The shared DAO statement is released in the outer finally whatever the delete does.
        androidx.sqlite.db.SupportSQLiteStatement statement = queries.deleteAllStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            queries.deleteAllStatement.release(statement);
        }
        // This runs after the delete transaction has committed, so if it throws the products rows
        // are already gone.
        CommonUtilsKt.clearFtsTable(database, "products_fts");
    }

    @Override
    public final void insertRows(Database database, List data) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        WorkQueryBuilder queries = database.productDao();
        androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) queries.roomDatabase;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        // The list holds product uids, and the matching rows are deleted in one transaction; two
        // uids give "uid IN (?,?)".
        builder.append("DELETE FROM products WHERE uid IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, data.size());
        builder.append(")");
        androidx.sqlite.db.SupportSQLiteStatement statement = roomDatabase.compileStatement(builder.toString());
        // Bind indexes are 1-based, and null elements are bound as SQL NULL.
        int i = 1;
        for (String str : (List<String>) data) {
            if (str == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, str);
            }
            i++;
        }
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void replaceRows(Database database, List data) {
        // Every Throwable from this body, checked or not, is rethrown unchanged through
        // sneakyThrow in the catch.
        try {
            Intrinsics.checkNotNullParameter(database, "database");
            Intrinsics.checkNotNullParameter(data, "data");
            ArrayList keywordEntities = new ArrayList();
            WorkQueryBuilder queries = database.productDao();
            Iterable iterable = data;
            ArrayList productEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ApiProduct apiProduct : (Iterable<ApiProduct>) iterable) {
                String uid = apiProduct.uid;
                // A missing uid aborts the whole batch before anything is written, because mapping
                // finishes before the first transaction opens.
                if (uid == null) {
                    throw new MochaSdkException("ApiProduct Missing: uid");
                }
                String title = apiProduct.title;
                String subtitle = apiProduct.subtitle;
                String description = apiProduct.description;
                String category = apiProduct.category;
                String url = apiProduct.url;
                String imageUrl = apiProduct.imageUrl;
                Integer priority = apiProduct.priority;
                // A missing priority is stored as 0.
                int priorityValue = priority != null ? priority.intValue() : 0;
                String brand = apiProduct.brand;
                String merchant = apiProduct.merchant;
                ApiProduct.Creatives creatives = apiProduct.creatives;
                // Without a creatives object, both creative URLs are stored as null.
                String creativeImageUrl = creatives != null ? creatives.imageUrl : null;
                String creativeIconUrl = creatives != null ? creatives.iconUrl : null;
                String[] tags = apiProduct.tags;
                productEntities.add(new ProductEntity(0, uid, title, subtitle, description, category, url, imageUrl,
                        priorityValue, brand, merchant, creativeImageUrl, creativeIconUrl, tags));
            }
            androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) queries.roomDatabase;
            roomDatabase.assertNotSuspendingTransaction();
            roomDatabase.beginTransaction();
            java.util.List ids;
            try {
                // One row id comes back per entity, in list order, which lets the second pass pair
                // ids.get(i) with the i-th ApiProduct.
                ids = ((androidx.room.EntityInsertionAdapter) queries.insertAdapter).insertAndReturnIdsList(productEntities);
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
            // The second pass walks the same list again; the else branch runs only if i has turned
            // negative after passing Integer.MAX_VALUE.
            int i = 0;
            for (Object obj : iterable) {
                int i2 = i + 1;
                if (i >= 0) {
                    ApiProduct apiProduct2 = (ApiProduct) obj;
                    // The long row id is narrowed to int, and any high bits beyond int range are
                    // dropped.
                    int productId = (int) ((Number) ids.get(i)).longValue();
                    String[] keywords = apiProduct2.keywords;
                    List productKeywords;
                    if (keywords != null) {
                        ArrayList keywordList = new ArrayList(keywords.length);
                        for (String keyword : keywords) {
                            // Each keyword becomes its own row pointing at the product's row id,
                            // so keywords {"a","b"} with id 7 add ("a", 7) and ("b", 7).
                            keywordList.add(new ProductKeywordEntity(keyword, productId));
                        }
                        productKeywords = CollectionsKt.toList(keywordList);
                    } else {
                        productKeywords = null;
                    }
                    // A product without a keywords array adds no keyword rows.
                    if (productKeywords != null) {
                        keywordEntities.addAll(productKeywords);
                    }
                    i = i2;
                } else {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            // Keyword rows go in through a second transaction, opened only when at least one
            // exists; by then the product rows have already committed.
            if (!keywordEntities.isEmpty()) {
                WorkQueryBuilder keywordQueries = database.productDao();
                androidx.room.RoomDatabase keywordDatabase = (androidx.room.RoomDatabase) keywordQueries.roomDatabase;
                keywordDatabase.assertNotSuspendingTransaction();
                keywordDatabase.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) keywordQueries.keywordInsertAdapter).insert(keywordEntities);
                    keywordDatabase.setTransactionSuccessful();
                } finally {
                    keywordDatabase.endTransaction();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void applyRows(Database database, List data) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        // Incremental batches take no update path here and are inserted exactly like a full
        // replacement.
        replaceRows(database, data);
    }

    @Override
    public final void onSyncDatabase(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        String clearSpellfix = new StringBuilder("DELETE FROM ").append("products").append("_spellfix").toString();
        String clearSpellfixVocab = "DELETE FROM " + "products" + "_spellfix_vocab";
        String fillSpellfix = k6.c_2.l("INSERT INTO ", "products", "_spellfix(word, rank) SELECT term, cnt FROM ",
                "products", "_vocab");
        // The statements execute in order: both spellfix tables are emptied, then fillSpellfix
        // runs, and no transaction wraps the three here.
        database.compileStatement(clearSpellfix).execute();
        database.compileStatement(clearSpellfixVocab).execute();
        database.compileStatement(fillSpellfix).execute();
    }

    public ProductsSync(PreferenceKey dataStore, Class entityClass, boolean incremental, kotlin.jvm.functions.Function0 provider) {
        super(dataStore, entityClass, incremental, provider);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
