/*
 * Writes synced banner data to the local database through the brand binding holder. It clears rows
 * with a pooled delete statement, deletes banners by uid through the banner DAO, and inserts or
 * upserts converted API banners. Each direct write is preceded by an open-database check and
 * wrapped in a transaction marked successful only after the write returns. Converting a banner
 * takes the task's Moshi instance, which is fetched once per banner.
 */
package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.api.response.ApiBanner;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.internal.framework.database.BrandBinding;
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

public final class BannerSyncHandler extends AbstractSyncTask {
	@Override
	public final void deleteCampaignRows(Database database) {
		Intrinsics.checkNotNullParameter(database, "database");
		
		BrandBinding holder = database.getBrandBinding();
		((TransactionDatabase)holder.database).assertOpen();
		// Acquired before the transaction and released in the outer finally, so the statement
		// returns to the pool even when the delete throws.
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
	
	/**
	 * Removes the banners whose uid appears in uids; nothing is inserted here.
	 */
	@Override
	public final void insertRows(Database database, List data) {
		Intrinsics.checkNotNullParameter(database, "database");
		Intrinsics.checkNotNullParameter(data, "data");
		
		// Unlike the other three methods here, this one performs no open-database check and begins
		// no transaction itself.
		database.getBannerDao().deleteByUids(data);
	}
	
	@Override
	public final void replaceRows(Database database, List data) throws MochaSdkException {
		Intrinsics.checkNotNullParameter(database, "database");
		Intrinsics.checkNotNullParameter(data, "data");
		
		BrandBinding holder = database.getBrandBinding();
		
		List banners = (List)data;
		Iterator iterator = banners.iterator();
		// collectionSizeOrDefault yields the list's own size here, because a List is a Collection;
		// the default of 10 applies only to other iterables.
		Collection bannerDatabases = new ArrayList(CollectionsKt.collectionSizeOrDefault(banners, 10));
		while (iterator.hasNext()) {
			ApiBanner banner = (ApiBanner)iterator.next();
			// Every banner is converted before the transaction begins, so a conversion failure
			// throws with nothing written.
			bannerDatabases.add(banner.toDatabaseModel(getMoshi()));
		}
		
		((TransactionDatabase)holder.database).assertOpen();
		((TransactionDatabase)holder.database).beginTransaction();
		
		try {
			((InsertionAdapter)holder.insertAdapter).insert(bannerDatabases);
			((TransactionDatabase)holder.database).setTransactionSuccessful();
		} finally {
			((TransactionDatabase)holder.database).endTransaction();
		}
	}
	
	@Override
	public final void applyRows(Database database, List data) throws MochaSdkException {
		Intrinsics.checkNotNullParameter(database, "database");
		Intrinsics.checkNotNullParameter(data, "data");
		
		BrandBinding holder = database.getBrandBinding();
		
		List banners = (List)data;
		Iterator iterator = banners.iterator();
		ArrayList bannerDatabases = new ArrayList(CollectionsKt.collectionSizeOrDefault(banners, 10));
		while (iterator.hasNext()) {
			ApiBanner apiBanner = (ApiBanner)iterator.next();
			bannerDatabases.add(apiBanner.toDatabaseModel(getMoshi()));
		}
		
		((TransactionDatabase)holder.database).assertOpen();
		((TransactionDatabase)holder.database).beginTransaction();
		
		// Identical to replaceRows, except that rows go through upsertAdapter.upsert rather than
		// insertAdapter.insert.
		try {
			((InsertionAdapter)holder.upsertAdapter).upsert(bannerDatabases);
			((TransactionDatabase)holder.database).setTransactionSuccessful();
		} finally {
			((TransactionDatabase)holder.database).endTransaction();
		}
	}
	
	public BannerSyncHandler(PreferenceKey campaignId, Class responseType, boolean isAsync, Function0 cancelSignal) {
		super(campaignId, responseType, isAsync, cancelSignal);
	}
}
