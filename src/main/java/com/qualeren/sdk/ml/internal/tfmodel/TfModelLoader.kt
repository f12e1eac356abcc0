/*
 * Acts as a function object that either loads or frees the files of the TensorFlow model it wraps.
 * Loading reads categories.json, topics.json and <name>.tflite from filesDir under
 * tensorflow/<name>. It builds the interpreter session and the category and topic holders, then
 * writes them to the model through delegated properties. Releasing closes the interpreter and
 * clears those same properties.
 */
package com.qualeren.sdk.ml.internal.tfmodel

import com.bumptech.glide.g_2
import com.qualeren.sdk.ml.MochaMlSdkException
import com.qualeren.sdk.ml.internal.framework.cache.CacheDirectory
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFiles
import com.qualeren.sdk.ml.internal.tfmodel.model.jsonMapReader
import holder.BitmapUtils
import java.io.File
import com.qualeren.sdk.ml.internal.framework.SessionHelper
import com.squareup.moshi.JsonReader
import logging.Logger
import okio.buffer
import okio.source

/**
 * Loads (kind 0) or releases (kind 1) the files of a Tensorflow model.
 */
internal class TfModelLoader(
    private val model: TensorFlowModel,
    private val callback: Function0<*>,
    private val kind: Int,
) : () -> Any? {

    private val name: String get() = model.name
    private val filesLibrary get() = model.tensorFlowFilesLibrary
    /**
     * These delegate to the model's mutable properties, so assignments here change the wrapped
     * model directly.
     */
    private var fileLoader by model::fileLoader
    private var requestManager by model::requestManager
    private var downloadCallback by model::downloadCallback

    /** Kind 0 loads the model files, then answers the callback's result; kind 1 releases them. */
    override fun invoke(): Any? =
        if (kind == 0) {
            // The cast throws ClassCastException if the callback returns anything other than a
            // Boolean.
            prepare { callback.invoke() as Boolean }
        } else {
            // Any kind other than 0 releases, not just 1.
            release { callback.invoke() }
        }

    private fun release(callback: () -> Unit) {
        fileLoader?.interpreter?.close()
        fileLoader = null
        requestManager = null
        downloadCallback = null
        callback.invoke()
    }

    private fun prepare(callback: () -> Boolean): Boolean {
        val dir =
            CacheDirectory(filesLibrary.context.filesDir, "tensorflow/".plus(name))
        val loadedFiles = dir.let { directory ->
            val categoryFile = directory.file("categories.json")
            val topicsFile = directory.file("topics.json")
            val thingsFile = directory.file("$name.tflite")

            // Without all three files, false is returned, the callback is skipped and no state
            // changes.
            if (categoryFile.exists() && topicsFile.exists() && thingsFile.exists()) {
                TensorFlowFiles(categoryFile, topicsFile, thingsFile)
            } else {
                null
            }
        }

        return loadedFiles?.let {
            val cat = CategoriesCallback(it.categoriesFile)
            fileLoader = SessionHelper(
                modelFile = it.tensorFlowFile
            )
            downloadCallback = cat

            val topics = g_2()
            // Topic parse errors do not stop loading: they are logged and tracked, the holder is
            // still assigned, and the callback still runs.
            it.topicsFile.deserializeWithErrorHandling(topics)
            requestManager = topics

            callback.invoke()
        } ?: false
    }


    private fun File.deserializeWithErrorHandling(topics: g_2) {
        // use closes the JsonReader, which also closes the buffered file source.
        runCatching { topics.a = JsonReader.of(source().buffer()).use(jsonMapReader) }.onFailure { throwable ->
            val error = MochaMlSdkException("Failed to process: ${this.name}", throwable)
            Logger.error()
            BitmapUtils.trackError(error)
        }
    }

}
