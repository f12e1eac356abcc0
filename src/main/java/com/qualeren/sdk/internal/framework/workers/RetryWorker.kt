package com.qualeren.sdk.internal.framework.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * A Worker that schedules itself to be rescheduled if it is unsuccessful, up to a maximum number
 * of retries.
 */
abstract class RetryWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    /**
     * runAttemptCount starts at 0, so with the default of 1 the work runs at most twice. A
     * "max-retries" value that is not an Int also falls back to 1.
     */
    override fun doWork(): Result =
        if (runAttemptCount > (inputData.keyValueMap["max-retries"] as? Int ?: 1)) {
            Result.failure()
        } else try {
            // Any non-success result, including failure, becomes a retry until the limit is
            // reached.
            performWork().takeIf { it is Result.Success } ?: Result.retry()
        } catch (e: Exception) {
            Result.retry()
        }

    abstract fun performWork(): Result
}
