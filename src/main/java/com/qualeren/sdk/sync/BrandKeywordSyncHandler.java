/*
 * Syncs API brand keywords into the local database through the fields of the brand keyword DAO
 * holder. Campaign clearing runs a pooled statement. Deletion by uid builds a parameterised DELETE
 * on brands_keywords. The two list methods convert every ApiBrandKeyword to its database model and
 * then insert or upsert the results. Conversion and binding finish before a transaction begins,
 * and each write is marked successful only once it has returned.
 */
package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.BrandKeywordDao;
import com.qualeren.sdk.sync.api.ApiBrandKeyword;
import kotlin.jvm.functions.Function0;
import persistence.InsertionAdapter;
import persistence.TransactionDatabase;
import sql.SqlStatement;
import statements.StatementPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Writes the brands_keywords table. Each operation runs in its own transaction.
 */
public final class BrandKeywordSyncHandler extends AbstractSyncTask {
	@Override
	public final void deleteCampaignRows(Database database) {
		Intrinsics.checkNotNullParameter(database, "database");
		
		BrandKeywordDao holder = database.getBrandKeywordDao();
		((TransactionDatabase)holder.database).assertOpen();
		// Taken from the pool before the transaction and given back in the outer finally, even if
		// beginTransaction or the update throws.
		SqlStatement stmt = ((StatementPool)holder.statementPool).acquire();
		
		try {
			((TransactionDatabase)holder.database).beginTransaction();
			try {
				// setTransactionSuccessful follows the update inside the inner try, so a throwing
				// update reaches endTransaction with the transaction still unmarked.
				stmt.executeUpdateDelete();
				((TransactionDatabase)holder.database).setTransactionSuccessful();
			} finally {
				((TransactionDatabase)holder.database).endTransaction();
			}
		} finally {
			((StatementPool)holder.statementPool).release(stmt);
		}
	}
	
	@Override
	public final void insertRows(Database database, List uids) {
		Intrinsics.checkNotNullParameter(database, "database");
		Intrinsics.checkNotNullParameter(uids, "data");
		
		BrandKeywordDao holder = database.getBrandKeywordDao();
		((TransactionDatabase)holder.database).assertOpen();
		
		// With uids ["k1","k2"] this builds "DELETE FROM brands_keywords WHERE uid IN (?,?)", then
		// binds k1 at index 1 and k2 at index 2.
		StringBuilder queryBuilder = new StringBuilder();
		queryBuilder.append("DELETE FROM brands_keywords WHERE uid IN (");
		androidx.room.util.StringUtil.appendPlaceholders(queryBuilder, uids.size());
		queryBuilder.append(")");
		
		String query = queryBuilder.toString();
		
		SqlStatement stmt = ((TransactionDatabase)holder.database).compileStatement(query);
		
		int index = 1;
		Iterator uidsIterator = uids.iterator();
		while (uidsIterator.hasNext()) {
			// Elements must be Strings or this cast throws ClassCastException; a null element
			// binds NULL, which matches no uid in an IN list.
			String uid = (String)uidsIterator.next();
			if (uid == null) {
				stmt.bindNull(index);
			} else {
				stmt.bindString(index, uid);
			}
			index++;
		}
		
		((TransactionDatabase)holder.database).beginTransaction();
		try {
			// Only the delete runs inside the transaction; compiling and binding happened before
			// it began.
			stmt.executeUpdateDelete();
			((TransactionDatabase)holder.database).setTransactionSuccessful();
		} finally {
			((TransactionDatabase)holder.database).endTransaction();
		}
	}
	
	@Override
	public final void replaceRows(Database database, List data) throws MochaSdkException {
		Intrinsics.checkNotNullParameter(database, "database");
		Intrinsics.checkNotNullParameter(data, "data");
		
		BrandKeywordDao holder = database.getBrandKeywordDao();
		
		List keywords = (List)data;
		Iterator iterator = keywords.iterator();
		// Presized to the list's own size; each element is cast to ApiBrandKeyword, so any other
		// type throws before the transaction opens.
		Collection keywordDatabases = new ArrayList(CollectionsKt.collectionSizeOrDefault(keywords, 10));
		while (iterator.hasNext()) {
			ApiBrandKeyword keyword = (ApiBrandKeyword)iterator.next();
			keywordDatabases.add(keyword.toDatabaseModel());
		}
		
		((TransactionDatabase)holder.database).assertOpen();
		((TransactionDatabase)holder.database).beginTransaction();
		
		try {
			((InsertionAdapter)holder.insertAdapter).insert(keywordDatabases);
			((TransactionDatabase)holder.database).setTransactionSuccessful();
		} finally {
			((TransactionDatabase)holder.database).endTransaction();
		}
	}
	
	@Override
	public final void applyRows(Database database, List data) throws MochaSdkException {
		Intrinsics.checkNotNullParameter(database, "database");
		Intrinsics.checkNotNullParameter(data, "data");
		
		BrandKeywordDao holder = database.getBrandKeywordDao();
		
		List keywords = (List)data;
		Iterator iterator = keywords.iterator();
		ArrayList keywordDatabases = new ArrayList(CollectionsKt.collectionSizeOrDefault(keywords, 10));
		while (iterator.hasNext()) {
			ApiBrandKeyword keyword = (ApiBrandKeyword)iterator.next();
			keywordDatabases.add(keyword.toDatabaseModel());
		}
		
		((TransactionDatabase)holder.database).assertOpen();
		
		((TransactionDatabase)holder.database).beginTransaction();
		
		// Same flow as replaceRows, but writing through upsertAdapter.upsert rather than
		// insertAdapter.insert.
		try {
			((InsertionAdapter)holder.upsertAdapter).upsert(keywordDatabases);
			((TransactionDatabase)holder.database).setTransactionSuccessful();
		} finally {
			((TransactionDatabase)holder.database).endTransaction();
		}
	}
	
	public BrandKeywordSyncHandler(PreferenceKey campaignId, Class responseType, boolean isAsync, Function0 cancelSignal) {
		super(campaignId, responseType, isAsync, cancelSignal);
	}
}
