package com.qualeren.sdk.ml.internal.framework.cache

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

/**
 * A files library that, like TensorFlowFilesLibrary and ViterbiFilesLibrary, schedules a daily
 * download of a model's files by [worker] (unmetered network, battery not low) as unique work
 * "[workPrefix]<name>", or cancels that work for the models that are not downloaded.
 */
abstract class PeriodicFilesLibrary(
    context: Context,
    private val workPrefix: String,
    private val worker: Class<out ListenableWorker>,
) : FilesLibrary(context) {

    override fun installFiles(name: String, remoteUrl: String, resourceName: String) {
        val workName = workPrefix + name
        val workManager = WorkManager.getInstance(context)
        if (name in DISABLED_MODELS) {
            workManager.cancelUniqueWork(workName)
            return
        }
        val request = PeriodicWorkRequest.Builder(worker, 1L, TimeUnit.DAYS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.UNMETERED)
                    .setRequiresBatteryNotLow(true)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS)
            .setInputData(
                workDataOf("MODEL_NAME" to name, "MODEL_FILE_URL" to remoteUrl, "MODEL_VERSION" to resourceName)
            )
            .addTag(workName)
            .build()
        workManager.enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.REPLACE, request)
    }

    companion object {
        /** The models whose downloads the other files libraries cancel too. */
        val DISABLED_MODELS = setOf("trends", "hilo-mapmodel", "higo-mapmodel", "topics-hi", "buying-sentiment")
    }
}
