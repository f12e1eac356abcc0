package com.qualeren.sdk.ml.internal.nextWordPrediction

import com.qualeren.sdk.ml.internal.framework.SessionHelper
import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionTokenizer

internal typealias ModelFilesLibrary = FilesLibrary

/**
 * A model whose files are read from the files library: prepare loads them, release drops them.
 */
internal abstract class FilterViewHolder(val filesLibrary: ModelFilesLibrary) {
    abstract val name: String

    var fileLoader: SessionHelper? = null

    var tokenizer: NextWordPredictionTokenizer? = null

    abstract fun prepare(callback: () -> Boolean): Boolean

    abstract fun release(callback: () -> Unit)
}
