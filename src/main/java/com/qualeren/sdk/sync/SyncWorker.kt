/*
 * A WorkManager worker that syncs the campaign named in its input data, with isStopped as the
 * cancel signal. It maps the task's state to a WorkManager result: cancelled and success complete
 * the work, failure fails it, and anything else retries. A success first posts the new sync
 * status.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.createOutputData
import com.bumptech.glide.sync
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.data.PreferenceKey
import com.qualeren.sdk.internal.framework.workers.RetryWorker
import com.qualeren.sdk.sync.di.SyncComponentImpl
import qq.sdkTracker
import kotlinx.coroutines.runBlocking
import app.links.AppLog

class SyncWorker(context: Context, params: WorkerParameters): RetryWorker(context, params) {
    lateinit var syncConfiguration: SyncConfiguration
    lateinit var syncLog: SyncLog
    lateinit var syncFactory: SyncFactory

    override fun performWork(): Result {
        val component = sync as SyncComponentImpl
        syncConfiguration = component.syncConfiguration.get()
        syncLog = component.syncLog.get()
        syncFactory = component.syncFactory.get()

        // A missing or unresolvable campaign id throws outside the try, so it is not turned into a
        // failed state.
        val campaign = inputData.getString("campaign-id")?.let { PreferenceKey.fromKey(it) }
            ?: throw MochaSdkException("No campaign id specified for SyncWorker")
        val initialSync = inputData.getBoolean("initial-sync", false)

        syncLog.debug("$campaign (Started)")
        val callback = try {
            // A worker stopped before it starts returns cancelled without creating a task.
            if (isStopped) {
                CampaignCancelledState(campaign)
            } else {
                syncFactory.create(campaign, initialSync) {
                    isStopped
                }.callback
            }
        } catch (e: Exception) {
            // Any exception from the task is wrapped, logged and tracked, and then reported as a
            // failure, which means no retry.
            val message = "Exception in SyncWorker/$campaign: " + e.message
            val exception = MochaSdkException(message, e)
            AppLog.logger.error("Error in sync", exception)
            sdkTracker().trackError(exception)
            CampaignFailedState(campaign)
        }

        // A cancelled run counts as a success but carries null flags.
        val result = if (callback is CampaignCancelledState) {
            Result.success(createOutputData(callback.campaignId, null, null))
        } else if (callback is CampaignFailedState) {
            Result.failure(createOutputData(callback.campaignId, null, null))
        } else if (callback is CampaignSuccessState) {
            // What the tables now hold goes to MochaSdk.syncStatusLiveData, which the app's theme and vibes lists follow.
            runBlocking { component.syncStatusRepository.get().postUpdateSyncStatus() }
            // The output carries the success state's two flags.
            Result.success(createOutputData(callback.campaignId, callback.flagOne, callback.flagTwo))
        } else {
            // Any other state asks WorkManager to retry.
            Result.retry()
        }

        return result
    }
}
