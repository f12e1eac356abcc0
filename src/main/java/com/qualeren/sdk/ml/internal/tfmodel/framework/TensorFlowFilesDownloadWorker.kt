/*
 * Specialises the model-file download worker for TensorFlow files by putting each path under
 * "tensorflow/" and giving temporary files a "tensorflow_temp-" prefix.
 */
package com.qualeren.sdk.ml.internal.tfmodel.framework

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker

internal class TensorFlowFilesDownloadWorker(
    context: Context,
    params: WorkerParameters
) : ModelFilesDownloadWorker(context, params) {

    override fun getModelDirectory(path: String) = "tensorflow/$path"

    override fun getTempPrefix(suffix: String) = "tensorflow_temp-$suffix"
}
