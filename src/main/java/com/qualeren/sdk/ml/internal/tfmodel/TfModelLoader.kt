package com.qualeren.sdk.ml.internal.tfmodel

import com.bumptech.glide.g_2
import com.qualeren.sdk.ml.MochaMlSdkException
import com.qualeren.sdk.ml.internal.framework.cache.CacheDirectory
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFiles
import com.qualeren.sdk.ml.internal.tfmodel.model.JsonMapReader
import injection.BitmapUtils
import java.io.File
import prefs.CategoriesCallback
import app.prefs.SessionHelper
import state.LoadState

/**
 * Tensorflow model
 */
internal class TfModel(filesLibrary: ModelFilesLibrary, override val name: String) :
    FilterViewHolder(filesLibrary) {

    override fun release(callback: () -> Unit) {
        // The interpreter is closed before the reference is dropped.
        fileLoader?.interpreter?.close()
        fileLoader = null
        requestManager = null
        downloadCallback = null
        callback.invoke()
    }

    override fun prepare(callback: () -> Boolean): Boolean {
        val dir =
            CacheDirectory(filesLibrary.context.filesDir, "tensorflow/".plus(name))
        val loadedFiles = dir.let { directory ->
            val categoryFile = directory.file("categories.json")
            val topicsFile = directory.file("topics.json")
            val thingsFile = directory.file("$name.tflite")

            // All three files are required; model "x" needs "x.tflite".
            if (categoryFile.exists() && topicsFile.exists() && thingsFile.exists()) {
                TensorFlowFiles(categoryFile, topicsFile, thingsFile)
            } else {
                null
            }
        }

        // When any file is missing, this returns false without invoking the callback.
        return loadedFiles?.let {
            val cat = CategoriesCallback(it.categoriesFile)
            fileLoader = SessionHelper(
                modelFile = it.tensorFlowFile
            )
            downloadCallback = cat

            val topics = g_2()
            // A parse failure is reported but not rethrown, so requestManager is still set and the
            // callback still runs.
            it.topicsFile.deserializeWithErrorHandling(topics)
            requestManager = topics

            callback.invoke()
        } ?: false
    }


    private fun File.deserializeWithErrorHandling(topics: g_2) {
        runCatching { topics.a = readText(JsonMapReader) }.onFailure { throwable ->
            val error = MochaMlSdkException("Failed to process: ${this.name}", throwable)
            LoadState.onError()
            BitmapUtils.trackError(error)
        }
    }

}
