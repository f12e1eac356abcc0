package com.qualeren.sdk.ml.internal.nextWordPrediction.framework

import java.io.File
import java.util.Locale
import org.json.JSONObject

/**
 * The word index of a Keras text tokenizer saved as JSON (`tokenizer.to_json()`): the model reads
 * and writes word indices, index 0 being padding.
 */
internal class NextWordPredictionTokenizer(tokenizerFile: File) {
    private val indexByWord: Map<String, Int>
    private val wordByIndex: Map<Int, String>
    private val oovIndex: Int?

    init {
        val root = JSONObject(tokenizerFile.readText())
        val config = root.optJSONObject("config") ?: root
        // Keras stores word_index as a JSON string inside the config; a plain object is read too.
        val wordIndex = when (val raw = config.get("word_index")) {
            is JSONObject -> raw
            else -> JSONObject(raw.toString())
        }
        val words = HashMap<String, Int>()
        for (word in wordIndex.keys()) {
            words[word] = wordIndex.getInt(word)
        }
        indexByWord = words
        wordByIndex = words.entries.associate { it.value to it.key }
        oovIndex = config.optString("oov_token", "").takeIf { it.isNotEmpty() }?.let { words[it] }
    }

    /** The number of scores the model gives: one per word index, plus padding. */
    val outputSize: Int get() = (wordByIndex.keys.maxOrNull() ?: 0) + 1

    /**
     * The indices of the last [length] known words of [text], left-padded with 0. Unknown words
     * become the out-of-vocabulary index, or are skipped when the tokenizer has none.
     */
    fun encode(text: String, length: Int): IntArray {
        val ids = text.lowercase(Locale.ROOT)
            .split(Regex("[^\\p{L}\\p{N}']+"))
            .filter { it.isNotEmpty() }
            .mapNotNull { indexByWord[it] ?: oovIndex }
            .takeLast(length)
        return IntArray(length - ids.size) + ids.toIntArray()
    }

    /** The word of an index; null for padding and the out-of-vocabulary token. */
    fun word(index: Int): String? = if (index == oovIndex) null else wordByIndex[index]
}
