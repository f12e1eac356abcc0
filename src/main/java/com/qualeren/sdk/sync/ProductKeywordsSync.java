/*
 * Keeps the products_keywords table in step with sync data through four overrides, each of which
 * opens a Room transaction on the ProductKeywordDao that the Database hands out.
 * deleteCampaignRows empties the table with the DAO's shared delete-all statement, and insertRows
 * deletes the rows whose uid appears in a list of strings. replaceRows converts ApiProductKeyword
 * items with toEntity and inserts them, while applyRows converts them the same way and passes them
 * to the DAO's update adapter. AbstractSyncTask receives every constructor argument unchanged.
 */
package com.qualeren.sdk.sync;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.sync.api.ApiProductKeyword;

import java.util.ArrayList;
import java.util.List;

/** Syncs the products_keywords table */
public final class ProductKeywordsSync extends AbstractSyncTask {
    @Override
    public final void deleteCampaignRows(Database database) {
        // A null argument makes this check throw at once, before any database work starts.
        Intrinsics.checkNotNullParameter(database, "database");
        com.qualeren.sdk.internal.framework.database.ProductKeywordDao queries = database.productKeywordDao();
        androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) queries.roomDatabase;
        // Room's guard runs before the blocking transaction below and throws if the caller is
        // inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        // The statement is owned and shared by the DAO, so the outer finally hands it back even
        // when the delete or the transaction throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = queries.deleteAllStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            queries.deleteAllStatement.release(statement);
        }
    }

    @Override
    public final void insertRows(Database database, List data) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        com.qualeren.sdk.internal.framework.database.ProductKeywordDao queries = database.productKeywordDao();
        androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) queries.roomDatabase;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        // The list holds uid strings, and the matching rows are deleted; each element gets one
        // placeholder, so three uids give "uid IN (?,?,?)".
        builder.append("DELETE FROM products_keywords WHERE uid IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, data.size());
        builder.append(")");
        androidx.sqlite.db.SupportSQLiteStatement statement = roomDatabase.compileStatement(builder.toString());
        // SQLite bind indexes start at 1, and a null element is bound as SQL NULL.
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
    public final void replaceRows(Database database, List data) throws MochaSdkException {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        com.qualeren.sdk.internal.framework.database.ProductKeywordDao queries = database.productKeywordDao();
        List<ApiProductKeyword> list = data;
        // Capacity is the list size, or 10 when the input is not a Collection.
        ArrayList entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ApiProductKeyword apiProductKeyword : list) {
            // Every item is converted before the transaction opens, so a failing toEntity leaves
            // the table untouched.
            entities.add(apiProductKeyword.toEntity());
        }
        androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) queries.roomDatabase;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((androidx.room.EntityInsertionAdapter) queries.insertAdapter).insert(entities);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void applyRows(Database database, List data) throws MochaSdkException {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        com.qualeren.sdk.internal.framework.database.ProductKeywordDao queries = database.productKeywordDao();
        List<ApiProductKeyword> list = data;
        ArrayList entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ApiProductKeyword apiProductKeyword : list) {
            entities.add(apiProductKeyword.toEntity());
        }
        androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) queries.roomDatabase;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((androidx.room.EntityDeletionOrUpdateAdapter) queries.updateAdapter).handleMultiple(entities);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public ProductKeywordsSync(PreferenceKey dataStore, Class entityClass, boolean incremental, kotlin.jvm.functions.Function0 provider) {
        super(dataStore, entityClass, incremental, provider);
    }
}
