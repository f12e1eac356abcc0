package com.qualeren.sdk.sync

import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.SyncData
import com.qualeren.sdk.SyncStatus
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What the last sync left in the content tables the app observes (keyboard themes and vibes),
 * posted to MochaSdk.syncStatusLiveData. A table whose campaign has never synced counts 0 (the app's
 * sync listeners read every count as a number).
 */
class SyncStatusRepository(
    private val preferences: ClientPreferences,
    private val databaseHolder: DatabaseHolder,
    private val syncStatusLiveData: MutableLiveData<SyncStatus>,
) {
    suspend fun postUpdateSyncStatus() {
        val status = withContext(Dispatchers.IO) { currentStatus() }
        syncStatusLiveData.postValue(status)
    }

    /** Reads the database, so it must run off the main thread. */
    fun currentStatus(): SyncStatus {
        val database = databaseHolder.database()
        return SyncStatus(
            keyboardThemes = SyncData(countIfSynced("keyboard_themes") { RowCountQuery.KEYBOARD_THEMES_COUNT(database) }),
            vibes = SyncData(countIfSynced("vibes") { RowCountQuery.VIBES_COUNT(database) }),
        )
    }

    private fun countIfSynced(campaignId: String, count: () -> Int): Int =
        if (preferences.getSyncPreference("$campaignId-sync") == null) 0 else count()
}
