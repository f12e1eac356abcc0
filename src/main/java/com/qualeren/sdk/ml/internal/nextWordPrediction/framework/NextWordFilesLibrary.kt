package com.qualeren.sdk.ml.internal.nextWordPrediction.framework

import android.content.Context
import com.qualeren.sdk.ml.internal.framework.cache.PeriodicFilesLibrary

/**
 * Schedules the daily download of the next-word model's files (NextWordPredictionFilesDownloadWorker),
 * which installs them where NextWordModel reads them (filesDir/nwp/<name>).
 */
class NextWordFilesLibrary(context: Context) :
    PeriodicFilesLibrary(context, "nwp-data-", NextWordPredictionFilesDownloadWorker::class.java)
