/*
 * Binds the shared download worker to next word prediction models, unpacking each run into a cache
 * folder nwp_temp- plus the run id and moving it to nwp/<modelName>, where the loader reads it.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction.framework

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker

/**
 * [ModelFilesDownloadWorker] implementation for next word prediction model files
 */
internal class NextWordPredictionFilesDownloadWorker(
    context: Context,
    params: WorkerParameters,
) : ModelFilesDownloadWorker(context, params) {

    override fun getTempPrefix(suffix: String) = "nwp_temp-$suffix"

    override fun getModelDirectory(modelName: String) = "nwp/$modelName"
}
