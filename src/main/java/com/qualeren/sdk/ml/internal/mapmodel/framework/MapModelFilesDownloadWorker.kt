/*
 * Binds the shared download worker to map models: each run unpacks into a cache folder named
 * mapmodel_temp- plus the run id, then moves it to mapmodel/<modelName>.
 */
package com.qualeren.sdk.ml.internal.mapmodel.framework

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker

/**
 * [ModelFilesDownloadWorker] implementation for map model files
 */
internal class MapModelFilesDownloadWorker(
    context: Context,
    params: WorkerParameters,
) : ModelFilesDownloadWorker(context, params) {

    override fun getTempPrefix(suffix: String) = "mapmodel_temp-$suffix"

    override fun getModelDirectory(modelName: String) = "mapmodel/$modelName"
}
