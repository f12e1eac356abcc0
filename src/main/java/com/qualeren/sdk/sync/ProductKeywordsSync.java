package com.qualeren.sdk.sync;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.data.DataStore;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.sync.api.ApiProductKeyword;

import java.util.ArrayList;
import java.util.List;

/** Syncs the products_keywords table */
public final class ProductKeywordsSync extends AbstractSyncTask {
    /**
     * Removes every products_keywords row through the DAO's shared delete-all statement. The
     * statement goes back to deleteAllStatement in the outer finally, so it is returned even when
     * the delete throws.
     */
    @Override
    public final void deleteCampaignRows(Database database) {
        bh.e_2.t(database, "database");
        com.qualeren.sdk.internal.framework.database.WorkQuery queries = database.productKeywordDao();
        r4.i0_2 roomDatabase = (r4.i0_2) queries.roomDatabase;
        roomDatabase.b();
        w4.j_2 statement = ((m.d_2) queries.deleteAllStatement).c();
        try {
            roomDatabase.c();
            try {
                statement.executeUpdateDelete();
                roomDatabase.r();
            } finally {
                roomDatabase.l();
            }
        } finally {
            ((m.d_2) queries.deleteAllStatement).h(statement);
        }
    }

    /**
     * Deletes the products_keywords rows whose uid appears in data.
     */
    @Override
    public final void insertRows(Database database, List data) {
        bh.e_2.t(database, "database");
        bh.e_2.t(data, "data");
        com.qualeren.sdk.internal.framework.database.WorkQuery queries = database.productKeywordDao();
        r4.i0_2 roomDatabase = (r4.i0_2) queries.roomDatabase;
        roomDatabase.b();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM products_keywords WHERE uid IN (");
        com.bumptech.glide.d_2.q(data.size(), builder);
        builder.append(")");
        w4.j_2 statement = roomDatabase.e(builder.toString());
        // Each element of data is bound as one parameter, starting at index 1, and a null element
        // binds SQL NULL. For example, three uids bind indexes 1, 2 and 3.
        int i = 1;
        for (String str : (List<String>) data) {
            if (str == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, str);
            }
            i++;
        }
        roomDatabase.c();
        try {
            statement.executeUpdateDelete();
            roomDatabase.r();
        } finally {
            roomDatabase.l();
        }
    }

    /**
     * Every keyword is converted with toEntity before the database is touched, so a failed
     * conversion writes nothing. The entities are then written through insertAdapter.
     */
    @Override
    public final void replaceRows(Database database, List data) throws MochaSdkException {
        bh.e_2.t(database, "database");
        bh.e_2.t(data, "data");
        com.qualeren.sdk.internal.framework.database.WorkQuery queries = database.productKeywordDao();
        List<ApiProductKeyword> list = data;
        ArrayList entities = new ArrayList(cm.q_2.V0(list, 10));
        for (ApiProductKeyword apiProductKeyword : list) {
            entities.add(apiProductKeyword.toEntity());
        }
        r4.i0_2 roomDatabase = (r4.i0_2) queries.roomDatabase;
        roomDatabase.b();
        roomDatabase.c();
        try {
            ((r4.n_2) queries.insertAdapter).l(entities);
            roomDatabase.r();
        } finally {
            roomDatabase.l();
        }
    }

    /**
     * This uses the same conversion as replaceRows, but the entities go through updateAdapter
     * instead of insertAdapter.
     */
    @Override
    public final void applyRows(Database database, List data) throws MochaSdkException {
        bh.e_2.t(database, "database");
        bh.e_2.t(data, "data");
        com.qualeren.sdk.internal.framework.database.WorkQuery queries = database.productKeywordDao();
        List<ApiProductKeyword> list = data;
        ArrayList entities = new ArrayList(cm.q_2.V0(list, 10));
        for (ApiProductKeyword apiProductKeyword : list) {
            entities.add(apiProductKeyword.toEntity());
        }
        r4.i0_2 roomDatabase = (r4.i0_2) queries.roomDatabase;
        roomDatabase.b();
        roomDatabase.c();
        try {
            ((r4.n_2) queries.updateAdapter).k(entities);
            roomDatabase.r();
        } finally {
            roomDatabase.l();
        }
    }

    public ProductKeywordsSync(DataStore dataStore, Class entityClass, boolean incremental, nm.a_2 provider) {
        super(dataStore, entityClass, incremental, provider);
    }
}
