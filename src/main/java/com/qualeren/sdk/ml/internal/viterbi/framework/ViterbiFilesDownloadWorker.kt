/*
 * Supplies the base worker with a "viterbi/<bucket>" model directory and a "viterbi_temp-" prefix
 * for temp names; for example, bucket "en" gives "viterbi/en".
 */
package com.qualeren.sdk.ml.internal.viterbi.framework

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker

internal class ViterbiFilesDownloadWorker(context: Context, params: WorkerParameters) :
  ModelFilesDownloadWorker(context, params) {

  override fun getModelDirectory(bucket: String): String = "viterbi/$bucket"

  override fun getTempPrefix(suffix: String): String = "viterbi_temp-$suffix"
}
