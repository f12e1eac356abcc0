package com.qualeren.sdk.sync

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.qualeren.sdk.internal.framework.data.PreferenceKey
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider

/**
 * Schedules and cancels the sync workers: the refresher (unique work "Sync-Refresher", which
 * fetches the client config and which SyncController watches) and the content syncs (tagged
 * "MochaSdk-DiffSync").
 */
class SyncWorkerLauncher(
    private val syncLog: SyncLog,
    private val workManagerProvider: WorkManagerProvider,
    private val syncSettings: SyncSettings,
) {
    /**
     * Enqueues the refresher once a network is available. With replace, a refresher already
     * waiting is replaced; without, it is kept.
     */
    fun schedule(replace: Boolean) {
        syncLog.debug("schedule sync refresher (replace=$replace)")
        val request = OneTimeWorkRequest.Builder(SyncRefreshWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        val policy = if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP
        workManagerProvider.workManager.enqueueUniqueWork(REFRESHER_NAME, policy, request)
    }

    /** Enqueues the diff sync of [campaign] (tagged [DIFF_SYNC_TAG]) once a network is available. */
    fun scheduleDiffSync(campaign: PreferenceKey, initialSync: Boolean) {
        syncLog.debug("schedule diff sync of $campaign (initial=$initialSync)")
        val request = OneTimeWorkRequest.Builder(SyncWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(workDataOf("campaign-id" to campaign.key, "initial-sync" to initialSync))
            .addTag(DIFF_SYNC_TAG)
            .build()
        workManagerProvider.workManager.enqueueUniqueWork(campaign.key, ExistingWorkPolicy.KEEP, request)
    }

    fun cancelAll() {
        val workManager = workManagerProvider.workManager
        workManager.cancelUniqueWork(REFRESHER_NAME)
        workManager.cancelAllWorkByTag(DIFF_SYNC_TAG)
    }

    companion object {
        const val REFRESHER_NAME = "Sync-Refresher"
        const val DIFF_SYNC_TAG = "MochaSdk-DiffSync"
    }
}
