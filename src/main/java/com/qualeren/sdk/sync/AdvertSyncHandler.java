/*
 * Writes synced advert data to the local database through the advert identifier holder. There is
 * one method each for running the holder's pooled delete statement, deleting rows by uid,
 * inserting converted API adverts and upserting them. Every method first checks that the database
 * is open. Each one then wraps its single write in a transaction that is marked successful only
 * after the write returns, so an exception ends the transaction unmarked. The two list methods
 * convert the whole list before any transaction opens.
 */
package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.api.response.ApiAdvert;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.internal.framework.database.AdvertIdentifier;
import com.qualeren.sdk.internal.framework.database.Database;
import kotlin.jvm.functions.Function0;
import persistence.InsertionAdapter;
import persistence.TransactionDatabase;
import sql.SqlStatement;
import statements.StatementPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AdvertSyncHandler extends AbstractSyncTask {
	@Override
	public final void deleteCampaignRows(Database database) {
		Intrinsics.checkNotNullParameter(database, "database");
		
		AdvertIdentifier holder = database.getAdvertIdentifier();
		((TransactionDatabase)holder.database).assertOpen();
		
		// Released in the outer finally, so the statement goes back to the pool even when
		// beginTransaction or the update throws.
		SqlStatement stmt = ((StatementPool)holder.statementPool).acquire();
		try {
			((TransactionDatabase)holder.database).beginTransaction();
			try {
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
		
		AdvertIdentifier holder = database.getAdvertIdentifier();
		((TransactionDatabase)holder.database).assertOpen();
		
		// One placeholder per uid, so three uids give "DELETE FROM adverts WHERE uid IN (?,?,?)";
		// the values are bound afterwards rather than spliced into the SQL.
		StringBuilder queryBuilder = new StringBuilder();
		queryBuilder.append("DELETE FROM adverts WHERE uid IN (");
		androidx.room.util.StringUtil.appendPlaceholders(queryBuilder, uids.size());
		queryBuilder.append(")");
		
		String query = queryBuilder.toString();
		SqlStatement stmt = ((TransactionDatabase)holder.database).compileStatement(query);
		
		// Bind indices start at 1; a non-String element throws ClassCastException, and a null uid
		// binds SQL NULL, which never matches a row inside IN.
		int index = 1;
		Iterator uidsIterator = uids.iterator();
		while (uidsIterator.hasNext()) {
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
			// Compiling and binding have already happened outside the transaction, so only the
			// delete itself runs inside it.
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
		
		AdvertIdentifier holder = database.getAdvertIdentifier();
		
		List adverts = (List)data;
		// The capacity equals the list size, since collectionSizeOrDefault returns the size for
		// any Collection; an advert that fails to convert throws before anything is written.
		Collection advertDatabases = new ArrayList(CollectionsKt.collectionSizeOrDefault(adverts, 10));
		for (ApiAdvert advert : (List<ApiAdvert>)adverts) {
			advertDatabases.add(advert.toDatabaseModel());
		}
		
		((TransactionDatabase)holder.database).assertOpen();
		((TransactionDatabase)holder.database).beginTransaction();
		
		try {
			((InsertionAdapter)holder.insertAdapter).insert(advertDatabases);
			((TransactionDatabase)holder.database).setTransactionSuccessful();
		} finally {
			((TransactionDatabase)holder.database).endTransaction();
		}
	}
	
	@Override
	public final void applyRows(Database database, List data) throws MochaSdkException {
		Intrinsics.checkNotNullParameter(database, "database");
		Intrinsics.checkNotNullParameter(data, "data");
		
		AdvertIdentifier holder = database.getAdvertIdentifier();
		
		List adverts = (List)data;
		ArrayList advertDatabases = new ArrayList(CollectionsKt.collectionSizeOrDefault(adverts, 10));
		for (ApiAdvert advert : (List<ApiAdvert>)adverts) {
			advertDatabases.add(advert.toDatabaseModel());
		}
		
		((TransactionDatabase)holder.database).assertOpen();
		((TransactionDatabase)holder.database).beginTransaction();
		
		// Same steps as replaceRows, except that rows go through upsertAdapter.upsert instead of
		// insertAdapter.insert.
		try {
			((InsertionAdapter)holder.upsertAdapter).upsert(advertDatabases);
			((TransactionDatabase)holder.database).setTransactionSuccessful();
		} finally {
			((TransactionDatabase)holder.database).endTransaction();
		}
	}
	
	public AdvertSyncHandler(PreferenceKey campaignId, Class responseType, boolean isAsync, Function0 cancelSignal) {
		super(campaignId, responseType, isAsync, cancelSignal);
	}
}
