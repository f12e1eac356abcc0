/*
 * Keeps the suggestions table and its keyword rows in step with sync data through the
 * SuggestionDao from database.suggestionDao(). deleteCampaignRows empties suggestions with the
 * DAO's shared statement, and insertRows deletes suggestions by uid. replaceRows inserts one
 * SuggestionEntity per ApiSuggestion, then uses the returned row ids to insert
 * SuggestionKeywordEntity rows. applyRows routes incremental data through replaceRows, and
 * sneakyThrow lets checked exceptions leave replaceRows undeclared.
 */
package com.qualeren.sdk.sync;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.api.response.ApiSuggestion;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.SuggestionDao;
import com.qualeren.sdk.internal.framework.database.SuggestionEntity;
import com.qualeren.sdk.internal.framework.database.SuggestionKeywordEntity;

import java.util.ArrayList;
import java.util.List;

/** Syncs the suggestions table */
public final class SuggestionsSync extends AbstractSyncTask {
    @Override
    public final void deleteCampaignRows(Database database) {
        Intrinsics.checkNotNullParameter(database, "database");
        SuggestionDao dao = database.suggestionDao();
        androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) dao.roomDatabase;
        roomDatabase.assertNotSuspendingTransaction();
        // The statement is shared by the DAO, so the outer finally always releases it, even when
        // the transaction throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            dao.deleteAllStatement.release(statement);
        }
    }

    @Override
    public final void insertRows(Database database, List data) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(data, "data");
        SuggestionDao dao = database.suggestionDao();
        androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) dao.roomDatabase;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        // The list holds suggestion uids, one placeholder each, so four uids give "uid IN
        // (?,?,?,?)", and the matching rows are deleted.
        builder.append("DELETE FROM suggestions WHERE uid IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, data.size());
        String sql = builder.append(")").toString();
        androidx.sqlite.db.SupportSQLiteStatement statement = roomDatabase.compileStatement(sql);
        // Bind indexes start at 1, and null elements are bound as SQL NULL.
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
        // Any Throwable from this body, including MochaSdkException, is rethrown unchanged through
        // sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(database, "database");
            Intrinsics.checkNotNullParameter(data, "data");
            ArrayList keywordEntities = new ArrayList();
            SuggestionDao dao = database.suggestionDao();
            Iterable iterable = data;
            ArrayList suggestionEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ApiSuggestion apiSuggestion : (Iterable<ApiSuggestion>) iterable) {
                String uid = apiSuggestion.uid;
                // A missing uid stops the batch before any insert, since all mapping precedes the
                // first transaction.
                if (uid == null) {
                    throw new MochaSdkException("ApiSuggestion Missing: uid");
                }
                Integer priority = apiSuggestion.priority;
                // A missing priority is stored as 0, so a suggestion with no priority gets the
                // value 0.
                int priorityValue = priority != null ? priority.intValue() : 0;
                suggestionEntities.add(new SuggestionEntity(0, uid, priorityValue));
            }
            androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) dao.roomDatabase;
            roomDatabase.assertNotSuspendingTransaction();
            roomDatabase.beginTransaction();
            java.util.List ids;
            try {
                // Row ids come back one per entity in list order, and the loop below relies on
                // that order to match ids to suggestions.
                ids = ((androidx.room.EntityInsertionAdapter) dao.insertAdapter).insertAndReturnIdsList(suggestionEntities);
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
            // i is the position in the same list; the overflow branch runs only if i goes negative
            // after passing Integer.MAX_VALUE.
            int i = 0;
            for (Object obj : iterable) {
                int i2 = i + 1;
                if (i >= 0) {
                    ApiSuggestion apiSuggestion2 = (ApiSuggestion) obj;
                    // The long id is narrowed to int, dropping any bits beyond int range.
                    int suggestionId = (int) ((Number) ids.get(i)).longValue();
                    List suggestionKeywords = null;
                    String[] keywords = apiSuggestion2.keywords;
                    if (keywords != null) {
                        ArrayList keywordList = new ArrayList(keywords.length);
                        for (String str : keywords) {
                            // Each keyword becomes its own row linked to the suggestion's row id,
                            // so keywords {"x","y"} with id 3 add ("x", 3) and ("y", 3).
                            keywordList.add(new SuggestionKeywordEntity(str, suggestionId));
                        }
                        suggestionKeywords = CollectionsKt.toList(keywordList);
                    }
                    if (suggestionKeywords != null) {
                        keywordEntities.addAll(suggestionKeywords);
                    }
                    i = i2;
                } else {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            // The keyword insert uses its own transaction and is skipped when no suggestion
            // carries keywords; the suggestion rows are already committed by then.
            if (!keywordEntities.isEmpty()) {
                SuggestionDao keywordDao = database.suggestionDao();
                androidx.room.RoomDatabase keywordDatabase = (androidx.room.RoomDatabase) keywordDao.roomDatabase;
                keywordDatabase.assertNotSuspendingTransaction();
                keywordDatabase.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) keywordDao.keywordInsertAdapter).insert(keywordEntities);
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
        // Incremental data gets no separate update here and is inserted just like a full
        // replacement.
        replaceRows(database, data);
    }

    public SuggestionsSync(PreferenceKey dataStore, Class entityClass, boolean incremental, kotlin.jvm.functions.Function0 provider) {
        super(dataStore, entityClass, incremental, provider);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the Throwable leaves exactly as caught; the return type
        // only makes "throw sneakyThrow(...)" compile.
        throw (T) thrown;
    }
}
