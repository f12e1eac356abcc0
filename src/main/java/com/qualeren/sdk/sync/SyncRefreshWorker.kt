/*
 * A WorkManager worker that syncs the CONFIG campaign, which can never be cancelled through its
 * signal. On success it reports whether this was the first sync; every other outcome asks
 * WorkManager to retry.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.bumptech.glide.sync
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.data.PreferenceKey
import com.qualeren.sdk.sync.di.SyncComponentImpl
import app.links.AppLog

class SyncRefreshWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    lateinit var preferences: ClientPreferences
    lateinit var syncLog: SyncLog
    lateinit var syncFactory: SyncFactory

    override fun doWork(): Result {
        // Dependencies come from the global sync component. If that component is not a
        // SyncComponentImpl, the cast throws.
        val component = sync as SyncComponentImpl
        preferences = component.preferences
        syncLog = component.syncLog.get()
        syncFactory = component.syncFactory.get()

        syncLog.verbose("SyncRefreshWorker doWork")
        val campaign = PreferenceKey.CONFIG
        // This is read before the task runs, because a successful run may store that preference.
        val isInitialSync = preferences.getSyncPreference("client_config-sync") == null
        val callback = try {
            // The cancel signal always returns false, so this run never ends in the cancelled
            // state because of that signal.
            syncFactory.create(campaign, false) { false }.callback
        } catch (e: Exception) {
            AppLog.logger.error("Exception in SyncRefreshWorker", e)
            CampaignFailedState(campaign)
        }
        syncLog.verbose("SyncRefreshWorker result=$callback")

        // A failed or cancelled state, including one caught from an exception, leads to a retry
        // rather than a failure.
        return if (callback is CampaignSuccessState) {
            Result.success(workDataOf("initial-sync" to isInitialSync))
        } else {
            Result.retry()
        }
    }
}
