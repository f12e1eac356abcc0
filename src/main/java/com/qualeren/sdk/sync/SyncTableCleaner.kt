package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.database.DatabaseHolder

/** The database whose full-text tables SyncManager.clearFtsTables empties on a sync reset. */
class SyncTableCleaner(@JvmField val databaseHolder: DatabaseHolder)
