package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.RolloutAssignmentBuilder;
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
 * metadataList is the database, typeface the statement pool, chars the insert adapter and charTrie
 * the upsert adapter.
 */
public final class BrandKeywordSyncHandler extends AbstractSyncTask {
	@Override
	public final void deleteCampaignRows(Database database) {
		Intrinsics.checkNotNullParameter(database, "database");
		
		RolloutAssignmentBuilder metadataList = database.getRolloutAssignmentBuilder();
		((TransactionDatabase)metadataList.metadataList).assertOpen();
		// Released in the outer finally even if the transaction fails.
		SqlStatement stmt = ((StatementPool)metadataList.typeface).acquire();
		
		try {
			((TransactionDatabase)metadataList.metadataList).beginTransaction();
			try {
				stmt.executeUpdateDelete();
				((TransactionDatabase)metadataList.metadataList).setTransactionSuccessful();
			} finally {
				((TransactionDatabase)metadataList.metadataList).endTransaction();
			}
		} finally {
			((StatementPool)metadataList.typeface).release(stmt);
		}
	}
	
	/**
	 * Removes brands_keywords rows whose uid appears in uids; nothing is inserted.
	 */
	@Override
	public final void insertRows(Database database, List uids) {
		Intrinsics.checkNotNullParameter(database, "database");
		Intrinsics.checkNotNullParameter(uids, "data");
		
		RolloutAssignmentBuilder metadataList = database.getRolloutAssignmentBuilder();
		((TransactionDatabase)metadataList.metadataList).assertOpen();
		
		StringBuilder queryBuilder = new StringBuilder();
		queryBuilder.append("DELETE FROM brands_keywords WHERE uid IN (");
		androidx.room.util.StringUtil.appendPlaceholders(queryBuilder, uids.size());
		queryBuilder.append(")");
		
		String query = queryBuilder.toString();
		
		SqlStatement stmt = ((TransactionDatabase)metadataList.metadataList).compileStatement(query);
		
		// Parameters are 1-based and bound in list order, so [k1, k2] binds indexes 1 and 2. A
		// null uid binds NULL, which matches no row under IN.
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
		
		((TransactionDatabase)metadataList.metadataList).beginTransaction();
		// Only the delete runs inside the transaction; compiling and binding happen before it
		// opens.
		try {
			stmt.executeUpdateDelete();
			((TransactionDatabase)metadataList.metadataList).setTransactionSuccessful();
		} finally {
			((TransactionDatabase)metadataList.metadataList).endTransaction();
		}
	}
	
	@Override
	public final void replaceRows(Database database, List data) throws MochaSdkException {
		Intrinsics.checkNotNullParameter(database, "database");
		Intrinsics.checkNotNullParameter(data, "data");
		
		RolloutAssignmentBuilder metadataList = database.getRolloutAssignmentBuilder();
		
		List keywords = (List)data;
		Iterator iterator = keywords.iterator();
		// Keywords are converted before the transaction, so a bad entry leaves the table
		// unchanged.
		Collection keywordDatabases = new ArrayList(CollectionsKt.collectionSizeOrDefault(keywords, 10));
		while (iterator.hasNext()) {
			ApiBrandKeyword keyword = (ApiBrandKeyword)iterator.next();
			keywordDatabases.add(keyword.toDatabaseModel());
		}
		
		((TransactionDatabase)metadataList.metadataList).assertOpen();
		((TransactionDatabase)metadataList.metadataList).beginTransaction();
		
		try {
			((InsertionAdapter)metadataList.chars).insert(keywordDatabases);
			((TransactionDatabase)metadataList.metadataList).setTransactionSuccessful();
		} finally {
			((TransactionDatabase)metadataList.metadataList).endTransaction();
		}
	}
	
	/**
	 * Same as replaceRows, but writes through charTrie, the upsert adapter.
	 */
	@Override
	public final void applyRows(Database database, List data) throws MochaSdkException {
		Intrinsics.checkNotNullParameter(database, "database");
		Intrinsics.checkNotNullParameter(data, "data");
		
		RolloutAssignmentBuilder metadataList = database.getRolloutAssignmentBuilder();
		
		List keywords = (List)data;
		Iterator iterator = keywords.iterator();
		ArrayList keywordDatabases = new ArrayList(CollectionsKt.collectionSizeOrDefault(keywords, 10));
		while (iterator.hasNext()) {
			ApiBrandKeyword keyword = (ApiBrandKeyword)iterator.next();
			keywordDatabases.add(keyword.toDatabaseModel());
		}
		
		((TransactionDatabase)metadataList.metadataList).assertOpen();
		
		((TransactionDatabase)metadataList.metadataList).beginTransaction();
		
		try {
			((InsertionAdapter)metadataList.charTrie).upsert(keywordDatabases);
			((TransactionDatabase)metadataList.metadataList).setTransactionSuccessful();
		} finally {
			((TransactionDatabase)metadataList.metadataList).endTransaction();
		}
	}
	
	public BrandKeywordSyncHandler(PreferenceKey campaignId, Class responseType, boolean isAsync, Function0 cancelSignal) {
		super(campaignId, responseType, isAsync, cancelSignal);
	}
}
