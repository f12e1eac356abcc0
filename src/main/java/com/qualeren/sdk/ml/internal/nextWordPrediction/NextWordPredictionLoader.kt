/*
 * Loads and frees the next word prediction model kept in filesDir under nwp/<name>. prepare builds
 * the tokenizer and the interpreter session only when both expected files exist, storing them in
 * inherited fields that release closes and clears.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction

import com.qualeren.sdk.ml.internal.framework.cache.CacheDirectory
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionFiles
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionTokenizer
import com.qualeren.sdk.ml.internal.framework.SessionHelper

/**
 * Next Word Prediction model
 */
internal class NextWordPredictionLoad(
    filesLibrary: ModelFilesLibrary,
    override val name: String,
) : FilterViewHolder(filesLibrary) {

    override fun prepare(callback: () -> Boolean): Boolean {
        val cacheDir = CacheDirectory(filesLibrary.context.filesDir, "nwp/".plus(name))

        val nwpFiles = cacheDir.run {
            val tfModelFile = file("tflite_model_nwp.tflite")

            val tokenizerFile = file("tokenizer_nwp_mobile.json")

            // Both files must exist; a partial download leaves the fields unchanged.
            when (tfModelFile.exists() && tokenizerFile.exists()) {
                true -> NextWordPredictionFiles(tokenizerFile, tfModelFile)
                false -> null
            }
        }

        nwpFiles?.let {
            tokenizer = NextWordPredictionTokenizer(tokenizerFile = nwpFiles.tokenizerFile)

            fileLoader = SessionHelper(
                modelFile = it.modelFile
            )
        }

        // The callback runs and its result is returned even when the files were missing.
        return callback.invoke()
    }

    /**
     * Works when nothing was loaded, since each step tolerates null.
     */
    override fun release(callback: () -> Unit) {
        fileLoader?.interpreter?.close()
        fileLoader = null
        tokenizer = null

        callback.invoke()
    }
}
