package com.qualeren.sdk.ml.internal.nextWordPrediction

import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.qualeren.sdk.ml.internal.framework.ManagedModel
import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore

/**
 * The next-word prediction model: loads its files on first use (and again after a new version
 * was installed) and turns the model's scores into the best next words.
 */
class NextWordModel(
    filesLibrary: FilesLibrary,
    preferences: PreferencesStore,
) : ManagedModel(NAME, BaseUrls.ofFile(URL), VERSIONS_FILE, filesLibrary, preferences) {

    private val loader = NextWordPredictionLoad(filesLibrary, NAME)

    @Synchronized
    fun predict(text: String): List<NextWordPrediction> {
        // A newer installed version drops the loaded files, so that they are read again.
        deinitialize { loader.release {} }
        if (!initialized) {
            initialize { loader.prepare { loader.tokenizer != null && loader.fileLoader?.interpreter != null } }
        }
        val tokenizer = loader.tokenizer ?: return emptyList()
        val session = loader.fileLoader ?: return emptyList()
        if (!initialized) return emptyList()

        val input = tokenizer.encode(text, INPUT_LENGTH)
        val scores = session.predict(input, tokenizer.outputSize)
        return scores.withIndex()
            .sortedByDescending { it.value }
            .mapNotNull { scored -> tokenizer.word(scored.index)?.let { NextWordPrediction(it, scored.value) } }
            .take(MAX_PREDICTIONS)
    }

    companion object {
        const val NAME = "nwp"
        const val URL = "https://assets.cdn.example/models/en/nwp/"
        const val VERSIONS_FILE = "versions-98.txt"
        const val INPUT_LENGTH = 5
        const val MAX_PREDICTIONS = 3
    }
}
