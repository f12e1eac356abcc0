/*
 * Converts Usage to and from a JSON object with three required integer keys. One int adapter
 * serves all three fields; fromJson collects each into its own nullable local by its selectName
 * index and throws if any is null or absent, while toJson writes them in prompt, completion, total
 * order.
 */
package com.jalbedor.tappatext.data.api.models.input

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class UsageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Usage>() {
    /**
     * Indexes 0, 1 and 2 here are the branch numbers in fromJson; reordering this list without the
     * branches would swap fields.
     */
    private val options = JsonReader.Options.of("prompt_tokens", "completion_tokens",
            "total_tokens")

    /**
     * Built for the primitive int type and reused for every count, since all three fields share
     * it.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "promptTokens")

    override fun fromJson(reader: JsonReader): Usage {
        var promptTokens: Int? = null
        var completionTokens: Int? = null
        var totalTokens: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Error messages name both the Kotlin property and the JSON key, here
                    // promptTokens and prompt_tokens.
                    promptTokens = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promptTokens",
                            "prompt_tokens", reader)
                }
                1 -> {
                    completionTokens = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completionTokens",
                            "completion_tokens", reader)
                }
                2 -> {
                    totalTokens = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTokens",
                            "total_tokens", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values are taken as sent; total_tokens is not computed, so
        // {"prompt_tokens":5,"completion_tokens":7,"total_tokens":12} gives Usage(5, 7, 12), and
        // omitting total_tokens throws.
        return Usage(
                promptTokens = promptTokens ?: throw Util.missingProperty("promptTokens",
                        "prompt_tokens", reader),
                completionTokens = completionTokens ?: throw Util.missingProperty("completionTokens",
                        "completion_tokens", reader),
                totalTokens = totalTokens ?: throw Util.missingProperty("totalTokens",
                        "total_tokens", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Usage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompt_tokens")
        intAdapter.toJson(writer, value_.promptTokens)
        writer.name("completion_tokens")
        intAdapter.toJson(writer, value_.completionTokens)
        writer.name("total_tokens")
        intAdapter.toJson(writer, value_.totalTokens)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Usage)"
}
